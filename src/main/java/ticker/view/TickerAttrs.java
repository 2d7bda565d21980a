package ticker.view;

/**
 * Values read with this array are indexed by position, so the order matters.
 */
public final class TickerAttrs
{
    // Attribute resource ids, in styleable order.
    public static final int[] attrs = {
            16842804, 16842901, 16842903, 16842904, 16842927, 16843087, 16843105, 16843106,
            16843107, 16843108, 2130970133, 2130970134, 2130970135, 2130970136};
}
