package solvazo;

/**
 * Точка входа в приложение.
 */
public class SolvaZoApp {
    public static void main(String[] args) {
        SolvaZoMain.main(args);
    }
}
