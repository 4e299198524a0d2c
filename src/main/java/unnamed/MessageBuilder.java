package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances of this class build up the text of messages from the records
 * they are given. The class implements the {@link RecordHandler} interface
 * for processing of the different records. Texts with the same identifier
 * are separated by tabs, texts with different identifiers by new lines.
 */
public class MessageBuilder implements RecordHandler {

    /**
     * The options being used.
     */
    public final MessageOptions options;

    /**
     * The <code>StringBuffer</code> containing the text of the
     * messages
     */
    public final StringBuffer output;

    /**
     * The resolver to map symbol records into text.
     */
    public SymbolResolver resolver;

    /**
     * A list of the lines extracted from the line records.
     */
    private final List<String> lines;

    /**
     * Last table read
     */
    private SymbolTable tables;

    /**
     * The line counter.
     */
    private int lineIndex;

    /**
     * Identifier of the text last appended
     */
    private int currentId;

    /**
     * Flag for pending text.
     */
    private boolean pending;

    /**
     * Pending identifier.
     */
    private int pendingId;


    /**
     * Constructs a new instance of the class.
     */
    public MessageBuilder(MessageOptions options) {
        this.options = options;
        this.output = new StringBuffer();
        this.lineIndex = -1;
        this.pending = false;
        this.pendingId = -1;
        this.lines = new ArrayList<String>();
    }

    /**
     * Handles the specified record for appending to the message collection.
     */
    public void handleRecord(Header rec) {
        int id = -1;
        String text = null;
        switch (rec.getRecordType()) {
            case 252:
                tables = (SymbolTable) rec;
                break;

            case 6:
                PairHeader r =
                        (PairHeader) rec;

                id = r.getId();
                if (options.showInternal) { // Get internal representation of the expression?
                    text = ExpressionFormatter.format((FormatContext) null, r.getExpression());
                } else if (r.hasPendingText()) {
                    // Setup pending text
                    pending = true;
                    pendingId = r.getId();
                } else {
                    text = resolver.resolve((SymbolRecord) r);
                }
                break;

            case 515:
                DoubleRecord s =
                        (DoubleRecord) rec;

                id = s.getId();
                text = resolver.resolve((SymbolRecord) s);
                break;

            case 28:
                TextRecord w = (TextRecord) rec;
                id = w.getId();
                break;

            case 516:
                RecordEntry2 t = (RecordEntry2) rec;
                id = t.getId();
                text = t.getText();
                break;

            case 519:
                if (pending) {

                    StringAttribute u = (StringAttribute) rec;
                    text = u.getText();
                    id = pendingId;
                    pending = false;
                }
                break;

            case 253:
                NameRefRecord u =
                        (NameRefRecord) rec;
                id = u.getId();
                if (tables == null) {
                    throw new IllegalStateException(ParseException2.decode((Object) ""));
                }
                text = tables.get(u.getNameIndex()).toString();
                break;

            case 133:

                Entry l = (Entry) rec;
                lines.add(l.getLine());
                break;

            case 2057:

                ControlRecord d = (ControlRecord) rec;
                if (d.getCode() == 16) {
                    lineIndex++;
                    currentId = -1;
                    if (options.showLines) {
                        if (output.length() > 0) {
                            output.append("\n");
                        }
                        output.append(lines.get(lineIndex));
                    }
                }
                break;
        }

        if (text != null) {
            if (id != currentId) {
                currentId = id;
                if (output.length() > 0) {
                    output.append("\n");
                }
            } else {
                output.append("\t");
            }
            output.append(text);
        }
    }
}
