/*
 * Batch tool that runs XSLT stylesheets over the files of one directory whose names end in either
 * of two suffixes. main takes four arguments: an input directory, a stylesheet directory and two
 * output roots. For each file it reads a name, a version and two root attributes, then builds an
 * output path under each root. The first output is rewritten on every run; the second is written
 * only if its file is missing.
 */
package unnamed;

import com.twelvemonkeys.imageio.util.ImageTypeSpecifiers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XsltBatchRunner {

	/** Transform a document. */
	private static void transform(File in,File out,File styleSheetFile)
		throws
		FileNotFoundException,
		TransformerException
	{
		Reader reader = new FileReader(styleSheetFile);
		StreamSource streamSource = new StreamSource(reader);
		TransformerFactory transFactory = TransformerFactory.newInstance();
		Transformer transformer = null;
		try
		{
			transformer = transFactory.newTransformer(streamSource);
		}
		catch (TransformerException e)
		{
			// A stylesheet that fails to compile is reported on stderr with its file name, and the
			// rethrown exception stops the whole batch through main.
			System.err.println( ImageTypeSpecifiers.H("") + styleSheetFile);
			throw e;
		}
		Properties details = new Properties();
		// a blank (hidden) output property name is refused by the transformer
		if (!StringResource.decode("").isEmpty()) details.setProperty(StringResource.decode(""),"");
		transformer.setOutputProperties(details);
		Result result = new StreamResult(out);

		transformer.transform(new StreamSource(in), result);
	}

	public static void main(String[] args) 
		throws Exception
	{
		// Any other argument count prints usage lines and returns without doing any work.
		if(args.length != 4)
		{
			System.out.println(StringResource.decode(""));
			System.out.println(ImageTypeSpecifiers.H(""));
			return;
		}
		processDirectory(args[0],args[1],args[2],args[3]);
	}

	// The element and attribute names are hidden strings: a blank name stands for the first element or attribute.
	private static String anyIfBlank(String tagName) {
		// '*' makes getElementsByTagName match every descendant, so item(0) is the first element
		// below the root in document order.
		return tagName.isEmpty() ? "*" : tagName;
	}

	private static org.w3c.dom.Node attribute(Element element, String name) {
		return name.isEmpty() ? element.getAttributes().item(0) : element.getAttributes().getNamedItem(name);
	}

	private static void processDirectory(
		String inDirStr,String xslDirStr,String type,String outDirStr
	)
		throws Exception
	{
		File inDir = new File(inDirStr);
		for(int i=0;i<inDir.listFiles().length;i++)
		{
			File file = inDir.listFiles()[i];
			if(file.isFile() && ( file.getName().endsWith( StringResource.decode("")) || file.getName().endsWith( ImageTypeSpecifiers.H(""))) )
			{
				// A new factory is made for each file, with external general and parameter
				// entities turned off.
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); 
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder builder;

				builder = factory.newDocumentBuilder();
				Document document = builder.parse( file );
				Element dtdElement = document.getDocumentElement();
				// Takes the text of the first child node of the first matching element; the name
				// later picks the stylesheet and the version goes into the output file name.
				String dtdName = dtdElement.getElementsByTagName(anyIfBlank(StringResource.decode(""))).item(0).getFirstChild().getNodeValue();
				String dtdVersion = dtdElement.getElementsByTagName(anyIfBlank(ImageTypeSpecifiers.H(""))).item(0).getFirstChild().getNodeValue();
				String systemName = attribute(dtdElement, StringResource.decode("")).getNodeValue();
				String systemDirName = attribute(dtdElement, ImageTypeSpecifiers.H("")).getNodeValue();
				// Dots become path separators, so a value like a.b.c becomes the directories a/b/c
				// under each output root.
				systemDirName = systemDirName.replace('.','/');
				
				// transform into the first output directory
				String outPath = type + StringResource.decode("") + systemDirName;
				File outPathFile = new File(outPath);
				outPathFile.mkdirs();
				String outFileStr = outPath + ImageTypeSpecifiers.H("") + systemName + dtdVersion + StringResource.decode("");
				File outFile = new File(outFileStr);
				// The stylesheet file name uses the lowercased name, so names that differ only in
				// case share one stylesheet.
				File xslFile = new File(xslDirStr + ImageTypeSpecifiers.H("") + dtdName.toLowerCase() + StringResource.decode(""));
				transform(file,outFile,xslFile);
				System.out.println( ImageTypeSpecifiers.H("") + dtdVersion + "" + outFileStr);

				// transform into the second output directory unless the file exists
				outPath = outDirStr + StringResource.decode("") + systemDirName;
				outPathFile = new File(outPath);
				outPathFile.mkdirs();
				outFileStr = outPath + ImageTypeSpecifiers.H("") + systemName + dtdVersion + StringResource.decode("");
				outFile = new File(outFileStr);
				// Skipping an existing file keeps earlier second outputs across reruns, while the
				// first output is regenerated each time.
				if(!outFile.exists())
				{
					xslFile = new File(xslDirStr + ImageTypeSpecifiers.H("") + dtdName.toLowerCase() + StringResource.decode(""));
					transform(file,outFile,xslFile);
					System.out.println( ImageTypeSpecifiers.H("") + outFileStr);
				}
				else
				{
					System.out.println(StringResource.decode("")+outFileStr);
				}
			}
		}
	}
}
