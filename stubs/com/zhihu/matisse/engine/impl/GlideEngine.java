// Stands in for Matisse 0.4.x's GlideEngine (com.zhihu.matisse.engine.impl): own replacement.
// Matisse here hands the choice to the system's image picker, which draws its own thumbnails, so
// the engine the app passes to Matisse.imageEngine() has nothing to load.
package com.zhihu.matisse.engine.impl;

/**
 * Loads nothing, unlike Matisse's engine, which loads images with Glide.
 */
public class GlideEngine {
}
