/*
 * Holds one PointerIcon in an immutable wrapper and provides static factories that build icons
 * from a bitmap, a system type or a resource, each passing its arguments straight to the matching
 * PointerIcon call.
 */
package compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.PointerIcon;

public final class PointerIconHolder {
    public final PointerIcon icon;

    public PointerIconHolder(PointerIcon icon) {
        this.icon = icon;
    }

    public static final class PointerIconFactory {
        /**
         * The hot spot is the point within the bitmap that sits at the pointer's position.
         */
        public static PointerIcon createFromBitmap(Bitmap bitmap, float hotSpotX, float hotSpotY) {
            return PointerIcon.create(bitmap, hotSpotX, hotSpotY);
        }

        /**
         * Passes the context first and the type second.
         */
        public static PointerIcon getSystemIcon(Context context, int type) {
            return PointerIcon.getSystemIcon(context, type);
        }

        public static PointerIcon loadFromResources(Resources resources, int resourceId) {
            return PointerIcon.load(resources, resourceId);
        }
    }
}
