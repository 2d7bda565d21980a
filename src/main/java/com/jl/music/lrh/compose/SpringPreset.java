/*
 * Six fixed spring settings, each a scale, damping and stiffness, read back through three getters.
 */
package com.jl.music.lrh.compose;

public enum SpringPreset {
    BANNER(0.975f, 0.5f, 260.0f),
    CARD(0.955f, 0.55f, 380.0f),
    ROW(0.985f, 0.75f, 420.0f),
    CHIP(0.93f, 0.42f, 520.0f),
    ICON(0.86f, 0.45f, 560.0f),
    BUTTON(0.96f, 0.6f, 420.0f);

    private final float scale;
    private final float damping;
    private final float stiffness;

    /**
     * Arguments run scale, damping, stiffness, so CHIP has scale 0.93, damping 0.42 and stiffness
     * 520.
     */
    SpringPreset(float scale, float damping, float stiffness) {
        this.scale = scale;
        this.damping = damping;
        this.stiffness = stiffness;
    }

    public final float getDamping() {
        return this.damping;
    }

    public final float getScale() {
        return this.scale;
    }

    public final float getStiffness() {
        return this.stiffness;
    }
}
