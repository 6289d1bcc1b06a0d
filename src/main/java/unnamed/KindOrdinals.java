package unnamed;

public final class KindOrdinals {
    /** Positions 2, 3 and 4 (property, getter, setter) give 1, 2 and 3; any other gives 0. */
    public static int ordinalOf(int position) {
        return position >= 2 && position <= 4 ? position - 1 : 0;
    }
}
