// Stand-in for the GrowingIO Android SDK's com.growingio.android.sdk.models.Screenshot: the page
// capture a page-view record may carry. Only held, never read, by the code here.
package com.growingio.android.sdk.models;

public class Screenshot {
}
