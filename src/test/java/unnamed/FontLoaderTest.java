package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;

import org.junit.jupiter.api.Test;

class FontLoaderTest {

    @Test
    void settingsThatFailedToLoadAreNotTakenAsEmptyLater() {
        Font font = new Font(Font.SERIF, Font.PLAIN, 12);
        // the settings cannot be read here: each call fails, none resolves without them
        assertThrows(RuntimeException.class, () -> FontLoader.resolveFont(font));
        assertThrows(RuntimeException.class, () -> FontLoader.resolveFont(font));
    }
}
