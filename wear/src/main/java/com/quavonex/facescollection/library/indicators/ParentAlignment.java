/*
 * Gives a child's offset inside a parent for start, centre or end alignment.
 */
package com.quavonex.facescollection.library.indicators;

public enum ParentAlignment {
    START,
    CENTER,
    END;

    public int calcValue(int childSize, int parentSize) {
        int value;
        switch (this) {
            case START:
                value = 0;
                break;
            case CENTER:
                // Both sizes are halved by integer division first, so child 5 in parent 10 gives 5
                // - 2 = 3.
                value = (parentSize / 2 - childSize / 2);
                break;
            case END:
            default:
                value = parentSize - childSize;
        }
        return value;
    }
}
