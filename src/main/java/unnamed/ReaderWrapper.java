/*
 * Exposes a MessageData as text. Each call to getText serializes the data again through a new
 * builder, writer and serializer. The byte stream and char stream accessors always throw
 * IllegalStateException, so getText is the only way to get the content. The one-argument
 * constructor takes both the data and the source from the same Functor.
 */
package unnamed;

import java.io.IOException;

public class ReaderWrapper extends TextInput {

    private Functor source;
    public boolean enabled = true;
    public boolean flagged = false;
    private MessageData data;

    public ReaderWrapper(Functor functor) {
        this(functor.getData(), functor);
    }

    @Override
    public Functor getSource() {
        return source;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * The builder and writer are linked to each other before serializing, and the context writes
     * through that writer, so the serialized text ends up in the builder's output.
     */
    private ReaderMessageBuilder createBuilder() throws IOException {
        ReaderMessageBuilder builder = new ReaderMessageBuilder(this);
        MessageWriter writer = new MessageWriter(builder);
        builder.writer = writer;
        MessageSerializer serializer = new MessageSerializer();
        SerializerContext context = new SerializerContext();
        context.setWriter(writer);
        serializer.serialize(context, data);
        return builder;
    }

    @Override
    public ByteStream getByteStream() {
        throw new IllegalStateException(StreamMessages.get(""));
    }

    public void setFlagged(boolean value) {
        flagged = value;
    }

    public ReaderWrapper(MessageData messageData, Functor functor) {
        // The superclass receives null. Content comes only from the data held here.
        super(null);
        data = messageData;
        source = functor;
    }

    @Override
    public String getText() {
        ReaderMessageBuilder builder;
        String text = null;
        try {
            builder = createBuilder();

            text = builder.output.toString();

            // Ensures the text ends with a newline: "a" becomes "a\n", while "a\n" is returned
            // unchanged.
            if (!text.endsWith("\n")) {
                text = text + "\n";
            }

            return text;
        } catch (IOException ex) {
            // The IOException is rethrown unchecked because getText declares no checked
            // exceptions.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public CharStream getCharStream() {
        throw new IllegalStateException(ReaderMessages.get(""));
    }
}
