// Stand-in for ML Kit's barcode scanner factory component (obfuscated here as la.b_2), the one
// BarcodeScanning.getClient() asks MlKitContext for: ML Kit is not served. Field a keeps one scanner task
// (la.e_2) per option set; field b picks the executor the scans run on.
package la;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

public class b_2 {
    public final LazyInstanceMap<BarcodeScannerOptions, e_2> a = new LazyInstanceMap<BarcodeScannerOptions, e_2>() {
        @Override
        protected e_2 create(BarcodeScannerOptions options) {
            return new e_2(options);
        }
    };
    public final ExecutorSelector b = new ExecutorSelector();
}
