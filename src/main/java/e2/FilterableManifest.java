package e2;

import java.util.List;

// A manifest that can copy itself keeping only the entries named by keys.
public interface FilterableManifest {
    Object a(List keys);
}
