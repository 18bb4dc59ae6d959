package picker;

/**
 * One column of a date picker: the values it offers (min to max) and the selected one.
 */
public final class ColumnRange {
    public int min, max, value;
}
