/*
 * Immutable value holding one intro page's title, message and image resource id, with equality
 * over all three fields.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class IntroData {
    public final String title;
    public final String message;
    public final int imageRes;

    /**
     * Parameter order is title, image, message, unlike the field order.
     */
    public IntroData(String title, int imageRes,String message) {
        this.title = title;
        this.message = message;
        this.imageRes = imageRes;

    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntroData)) {
            return false;
        } else {
            IntroData data = (IntroData)other;
            // Intrinsics.areEqual compares with equals and treats two nulls as equal.
            if (!Intrinsics.areEqual(this.title, data.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, data.message)) {
                return false;
            } else {
                return this.imageRes == data.imageRes;
            }
        }
    }

    @Override
    public final int hashCode() {
        int titleHash = this.title.hashCode();
        // Combines the hashes as ((title*31)+message)*31+image; for hashes 1, 2 and 3 that is
        // (31+2)*31+3 = 1026, since Integer.hashCode returns the int itself.
        return (((titleHash * 31) + this.message.hashCode()) * 31) + Integer.hashCode(this.imageRes);
    }

    @Override
    public final String toString() {
        return "IntroData(title=" + this.title + ", message=" + this.message + ", img=" + this.imageRes + ")";
    }
}
