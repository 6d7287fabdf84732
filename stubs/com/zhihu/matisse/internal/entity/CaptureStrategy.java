// Stands in for Matisse 0.4.x's CaptureStrategy (com.zhihu.matisse.internal.entity): own
// replacement. It names where Matisse's own camera would share a photo from; the system picker
// this Matisse hands on to offers its own sources, so nothing reads it.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    /**
     * Ignores both arguments, while Matisse's class keeps them as fields.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
