package unnamed;

import jj2000.j2k.ModuleSpec;

/**
 * An encoding option of the JPEG 2000 writer, by tile and component, in the names its parsers give it: jj2000's
 * {@link ModuleSpec} (a default, and values for single tiles, components, or both).
 */
public class TileComponentSpec extends ModuleSpec {
    /** The option string it was parsed from, or null for the default. */
    public String optionString;
    /**
     * Kept as given to the constructor, so callers can size loops by tile and component.
     */
    public final int tileCount;
    public final int componentCount;

    /**
     * type is passed through to ModuleSpec unchanged.
     */
    public TileComponentSpec(int tiles, int components, byte type) {
        super(tiles, components, type);
        tileCount = tiles;
        componentCount = components;
    }

    /**
     * Without a tile, the value becomes the default for every tile and component.
     */
    public void setOption(Object value) {
        setDefault(value);
    }

    public Object getOptions() {
        return getDefault();
    }

    /**
     * Sets the value for one whole tile, ahead of the default.
     */
    public void setOption(int tile, Object value) {
        setTileDef(tile, value);
    }

    public Object getOption(int tile) {
        return getTileDef(tile);
    }

    public boolean hasOption(int tile) {
        return isTileSpecified(tile);
    }

    public Object getComponentDefault(int component) {
        return getCompDef(component);
    }

    /**
     * Reads the value for one tile and component pair, as ModuleSpec resolves it.
     */
    public Object getTileComponentValue(int tile, int component) {
        return getTileCompVal(tile, component);
    }

    /** The tiles or components named in an option token ("t0,2-4"...), out of count. */
    public static boolean[] parseFlags(String token, int count) {
        return parseIdx(token, count);
    }
}
