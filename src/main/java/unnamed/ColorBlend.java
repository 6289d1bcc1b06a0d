package unnamed;

public final class ColorBlend {
    // Source-over: foreground laid over background by its alpha.
    public static int compositeColors(int foreground, int background) {
        int fa = foreground >>> 24;
        int ba = background >>> 24;
        // Same as fa + ba * (255 - fa) / 255, rounded up so no channel can pass 255.
        int a = 255 - (255 - fa) * (255 - ba) / 255;
        return a << 24 | channel(foreground, fa, background, ba, a, 16) | channel(foreground, fa, background, ba, a, 8)
                | channel(foreground, fa, background, ba, a, 0);
    }

    private static int channel(int foreground, int fa, int background, int ba, int a, int shift) {
        if (a == 0) {
            return 0;
        }
        int fc = foreground >> shift & 0xFF;
        int bc = background >> shift & 0xFF;
        return (fc * fa * 255 + bc * ba * (255 - fa)) / (a * 255) << shift;
    }
}
