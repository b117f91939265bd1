package com.beltato.supersdk.utils.resloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Looks resources up by name in the context's package, so SDK code needs no compiled R.
 */
public class ReflectResource {
    private final Context context;

    private ReflectResource(Context context) {
        this.context = context;
    }

    /**
     * Builds a new instance on every call; nothing is cached.
     */
    public static ReflectResource getInstance(Context context) {
        return new ReflectResource(context);
    }

    /**
     * The view with this id name under root, null when there is none.
     */
    public View getWidgetView(View root, String idName) {
        // getIdentifier answers 0 for an unknown name, and root must not be null.
        return root.findViewById(getIdentifier(idName, "id"));
    }

    /**
     * The drawable of this name, null when there is none.
     */
    public Drawable getDrawable(String name) {
        int id = getIdentifier(name, "drawable");
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    public String getString(String name) {
        // Unlike getDrawable, an unknown name is not caught here: id 0 makes getString throw
        // Resources.NotFoundException.
        return context.getString(getIdentifier(name, "string"));
    }

    private int getIdentifier(String name, String type) {
        // Names resolve only in the context's package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
