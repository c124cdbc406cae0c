// Rewrites libraries built on the old support library (android.support.*, android.arch.*) to AndroidX with the
// jetifier-processor (which has no main class of its own). Run by build/android-prepare.sh as a single-file program:
//   java -cp '<jetifier-processor and its dependencies>/*' build/Jetify.java <in> <out> [<in> <out> ...]
// Each <in> (an .aar or .jar) is written to <out> with classes, layouts, manifest and proguard files mapped to AndroidX.
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        if (args.length == 0 || args.length % 2 != 0) {
            System.err.println("usage: Jetify <in> <out> [<in> <out> ...]");
            System.exit(2);
        }
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i < args.length; i += 2) {
            File to = new File(args[i + 1]);
            to.getAbsoluteFile().getParentFile().mkdirs();
            files.add(new FileMapping(new File(args[i]), to));
        }
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // reversed mode off, not rewriting the support library itself, fall back for types missing from the map,
        // no ambiguous packages, keep signatures, no data binding
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        processor.transform(files, true);
        for (FileMapping f : files) {
            System.out.println("jetified " + f.getFrom().getName());
        }
    }
}
