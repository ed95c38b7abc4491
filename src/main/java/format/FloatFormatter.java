/*
 * Single-method contract for turning a float into a string.
 */
package format;

public interface FloatFormatter {
    String format(float value);
}
