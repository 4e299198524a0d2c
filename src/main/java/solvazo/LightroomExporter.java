/*
 * Hands an export to Lightroom by opening a lightroom URL whose query carries the decoded
 * parameters and the output folder path.
 */
package solvazo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class LightroomExporter {
    static final String EXPORT_URL = "lightroom://com.solvazo.export.LRTExport";

    public static void export(MainWindow mainWind, File outDir) {
        try {
            String charset = StandardCharsets.UTF_8.name();
            String params = ProjectManager.decodeString("");
            String outdDir = outDir.getPath();
            // The whole joined string is encoded, so the ampersand and the path separators become
            // %26 and %2F, and spaces become plus signs.
            String query = URLEncoder.encode(params+"&"+ outdDir, charset);
            String URL = EXPORT_URL + '?' + query;
            Log.log("Calling "+URL);
            mainWind.openUrl(URL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
