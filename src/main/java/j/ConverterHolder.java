/*
 * Declares a single public field of the Chromium support-library converter boundary type.
 */
package j;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class ConverterHolder {
    public WebkitToCompatConverterBoundaryInterface b;
}
