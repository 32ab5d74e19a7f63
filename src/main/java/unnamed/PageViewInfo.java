/*
 * Mutable holder for one page's name, path, root View, Screenshot and enabled flag. Every setter
 * stores its argument as given with no checks.
 */
package unnamed;

import android.view.View;

import com.growingio.android.sdk.models.Screenshot;

public class PageViewInfo {
    /**
     * Defaults to false, so a new instance is disabled until setEnabled(true) is called.
     */
    private boolean enabled;
    private String pageName;
    private View view;
    /**
     * Stays null until setScreenshot is called; callers must check before use.
     */
    private Screenshot screenshot;
    private String pagePath;

    public PageViewInfo() {
    }

    public String getPagePath() {
        return pagePath;
    }

    public Screenshot getScreenshot() {
        return screenshot;
    }

    public View getView() {
        return view;
    }

    public String getPageName() {
        return pageName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public void setScreenshot(Screenshot screenshot) {
        this.screenshot = screenshot;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
