package unnamed;

/**
 * Asks the main screen to switch tabs: type 1 is the mall (lease) tab, type 3 the tender (news)
 * tab; tab is the product-type page to open there. Posted sticky so the tab's fragment can read it
 * when it starts.
 */
public class JumpEvent {
    private int type;
    private int tab;

    public JumpEvent(int type, int tab) {
        this.type = type;
        this.tab = tab;
    }

    public int getType() {
        return type;
    }

    /** The type as posted in text ("3"). */
    public void setType(String type) {
        this.type = Integer.parseInt(type.trim());
    }

    public int getTab() {
        return tab;
    }
}
