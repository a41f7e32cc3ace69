package j;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class r0_2 {
    public WebkitToCompatConverterBoundaryInterface b;
}
