/*
 * Builds a full-width Android dialog around a layout that a subclass supplies, all from the
 * constructor. init inflates the layout named by getLayoutRes and wraps it in a Dialog whose theme
 * and gravity depend on the type code. It then hands the inflated view to initViews and sizes and
 * positions the window. show and dismiss forward to that dialog.
 */
package com.tellelia.trailertiger.utils.timechoice;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tellelia.trailertiger.R;

public abstract class BaseDialog implements Showable {


    public Dialog dialog;

    public View contentView;

    public Context context;

    private int type = 2;

    protected abstract void initViews(View layout);

    public abstract int getLayoutRes();

    /**
     * init runs here, so subclass overrides of getLayoutRes and initViews execute before the
     * subclass's own field initializers; any value such an initializer sets replaces what
     * initViews stored in the same field.
     */
    public BaseDialog(Context context, int type) {
        this.context = context;
        this.type = type;
        this.init();
    }

    private final void init() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        this.contentView = inflater.inflate(this.getLayoutRes(), null);
        this.dialog = new Dialog(this.context, this.getStyleRes());
        // Feature 1 is the no-title feature, and it has to be requested before setContentView.
        this.dialog.requestWindowFeature(1);
        this.dialog.setContentView(this.contentView);
        this.initViews(this.contentView);
        Window window = this.dialog.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(this.getHorizontalPadding(), this.getPaddingTop(), this.getHorizontalPadding(), this.getPaddingBottom());
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the full width and its
        // height fits the content.
        lp.width = -1;
        lp.height = -2;
        lp.gravity = this.getGravity();
        lp.windowAnimations = this.getAnimRes();
        window.setAttributes(lp);
        this.dialog.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public Showable show() {
        this.dialog.show();
        return (Showable)this;
    }

    private final int getStyleRes() {
        switch(this.type) {
        case 2:
            return R.style.dialog_progress;
        case 3:
            return R.style.dialog_top;
        default:
            return R.style.dialog;
        }
    }

    private final int getAnimRes() {
        return R.style.dialogAnimCenter;
    }

    /**
     * 17, 48 and 80 are Gravity CENTER, TOP and BOTTOM, matching the styles getStyleRes picks for
     * type 2, type 3 and every other type.
     */
    private final int getGravity() {
        switch(this.type) {
        case 2:
            return 17;
        case 3:
            return 48;
        default:
            return 80;
        }
    }

    protected int getPaddingBottom() {
        return 0;
    }

    protected int getHorizontalPadding() {
        return 0;
    }

    protected int getPaddingTop() {
        return 0;
    }
}
