/*
 * Bundles a View, a Drawable, a name string and a ViewGroup given at construction; each can be
 * replaced later through its setter, and none is checked for null.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class HomeItem {
    private View view;
    private Drawable drawable;
    private String itemName;
    private ViewGroup viewGroup;
    /**
     * Keeps references to the objects passed in, so the item stays tied to those same View,
     * Drawable and ViewGroup instances.
     */
    public HomeItem(View view, Drawable drawable, String itemName, ViewGroup viewGroup) {
        this.view = view;
        this.drawable = drawable;
        this.itemName = itemName;
        this.viewGroup = viewGroup;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getItemName() {
        return itemName;
    }

    public View getView() {
        return view;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
