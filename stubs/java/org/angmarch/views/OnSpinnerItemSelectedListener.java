// Stand-in for nice-spinner 1.4.4+ (org.angmarch.views.OnSpinnerItemSelectedListener): the row the
// user picked, by its index in the spinner's adapter.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
