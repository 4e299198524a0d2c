/*
 * Extractor step that, when run, reads the channel map, red, green and blue scales, exposure and
 * options from the Context. It then builds a ChannelSettings model that carries the context's
 * image.
 */
package unnamed;

public class ParameterSetLoader extends Extractor  {
  public ChannelSettings model;
  private String name;
  public String label;
  private static final Logger2 LOGGER = createLogger(ParameterSetLoader.class);
  private int[] counts;

  /**
   * Ignores inputText; the result comes only from decoding a fixed literal.
   */
  public String resolve(String inputText) {
    return StringDecoder3.decodeString("");
  }

  public ParameterSetLoader() {
    super(LayerConstants.DEFAULT_LAYER);
  }

  public void runStep(Context context) throws Exception { 

    LOGGER.fine(StringConstants.decodeString(""), new Object[0]);
    counts = context.getChannelMap();
    String layerName = StringDecoder3.decodeString(""); 
    label = resolve(layerName);

    double rs = context.getRedScale();
    double gs = context.getGreenScale();
    double bs =context.getBlueScale(); 
    double es = context.getExposure(); 
    GammaCurve go = context.getOptions();
    // model and label are replaced on each runStep call, so they hold only the latest run's
    // values.
    model = new ChannelSettings(layerName, label, rs, gs, bs, es, go);
    LOGGER.finer(StringConstants.decodeString(""), layerName);
    model.setImage(context.getImage());
  }

}
