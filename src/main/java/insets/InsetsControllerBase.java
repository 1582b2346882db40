package insets;

/**
 * Controls a window's system bars. This base changes nothing; each API level's controller does
 * what its platform allows.
 */
public class InsetsControllerBase {

    public void setLightStatusBars() {
    }

    public void hideSystemBars() {
    }
}
