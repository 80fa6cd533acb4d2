/*
 * Build step run by maven-antrun-plugin before compiling: stands in for the Android Gradle plugin's
 * resource work. It jetifies the AARs built on the old support library, unpacks every AAR (classes
 * into target/classes, test-only AAR classes into target/test-classes), lets Debian's aapt make the
 * R classes and the resource package from the app's and the AARs' res/, and writes the
 * test_config.properties Robolectric reads.
 *
 * Arguments: <aar dir> <target dir> <src/main dir> <framework-res.apk>
 */

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AndroidPrep {

    /** Packages whose R class is committed in src/main/java, so aapt must not make it again. */
    private static final Set<String> COMMITTED_R = Set.of("com.yanzhenjie.recyclerview.x");

    /**
     * Group 1 is the value of the first package attribute found anywhere in the manifest text.
     */
    private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
    /**
     * Matches both the self-closing form and the form with a body; group 1 is the name, and any
     * body text is dropped by the rewrite.
     */
    private static final Pattern ID_ITEM = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>[^<]*</id>)");

    /**
     * Created on the first jetify call and then reused for every AAR, main and test alike.
     */
    private static Processor processor;

    /**
     * The order matters: all AARs are unpacked first so their res folders exist, then aapt runs,
     * and the test config is written last because it points at the resource package that aapt
     * writes.
     */
    public static void main(String[] args) throws Exception {
        Path aars = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path srcMain = Path.of(args[2]);
        String frameworkRes = args[3];

        Path unpacked = target.resolve("aar");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        // Keeps the sorted AAR order, and aapt receives these folders as -S arguments in this
        // order.
        List<String> resDirs = new ArrayList<>();
        // Sorted and deduplicated, so two AARs that declare the same package give one entry in
        // --extra-packages.
        Set<String> packages = new TreeSet<>();
        for (Path aar : aarsUnder(aars)) {
            Path out = unpack(aar, unpacked, target.resolve("jetified"), classes);
            Path res = out.resolve("res");
            // An AAR with no res folder, or an empty one, adds neither a resource folder nor a
            // package, but its classes were already extracted by unpack.
            if (hasFiles(res)) {
                resDirs.add(res.toString());
                String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                if (pkg != null && !COMMITTED_R.contains(pkg)) {
                    packages.add(pkg);
                }
            }
        }
        // AARs that only the tests need (Robolectric's androidx.test pieces).
        Path testAars = target.resolve("aars-test");
        if (Files.isDirectory(testAars)) {
            for (Path aar : aarsUnder(testAars)) {
                // Skips a test AAR when an AAR exists at the same relative path under the main
                // folder, whose classes already went to target/classes. For example,
                // aars-test/x/y.aar is skipped if aars/x/y.aar exists.
                if (!Files.exists(aars.resolve(testAars.relativize(aar).toString()))) {
                    // Test AARs unpack into their own folder and add no resources to aapt, but
                    // they share the jetified folder with the main AARs.
                    unpack(aar, target.resolve("aar-test"), target.resolve("jetified"), testClasses);
                }
            }
        }
        aapt(srcMain, frameworkRes, resDirs, packages, target);
        writeTestConfig(srcMain, target, testClasses);
    }

    /**
     * Files.walk is recursive, and sorting the paths keeps the unpack order and the -S order the
     * same from run to run.
     */
    private static List<Path> aarsUnder(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * True only for an existing directory that holds at least one entry, whether a file or a
     * folder.
     */
    private static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return false;
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isPresent();
        }
    }

    /** Unpacks one AAR (jetified first when it is built on the support library); returns its folder. */
    private static Path unpack(Path aar, Path unpacked, Path jetified, Path classes) throws IOException {
        // Only a trailing ".aar" is removed, so "foo.aar" unpacks into the folder "foo".
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path out = unpacked.resolve(name);
        Path done = out.resolve(".done");
        // The marker is reused only while it is at least as new as the AAR; the classes are still
        // copied, because target/classes may have been cleaned since the last run.
        if (Files.exists(done) && Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
            extractClasses(out, classes);
            return out;
        }
        // Clears the old unpacked tree, so files that were dropped from a newer AAR do not linger.
        deleteTree(out);
        Files.createDirectories(out);
        Path source = jetify(aar, jetified);
        // The stream is closed by unzip when its ZipInputStream closes.
        unzip(Files.newInputStream(source), out);
        rewriteIds(out.resolve("res"));
        extractClasses(out, classes);
        // Written only after every step has succeeded, so a run that fails partway leaves no
        // marker and the next run starts over.
        Files.write(done, new byte[0]);
        return out;
    }

    private static void extractClasses(Path out, Path classes) throws IOException {
        // Gathers classes.jar plus every jar under libs/.
        List<Path> jars = new ArrayList<>();
        if (Files.exists(out.resolve("classes.jar"))) {
            jars.add(out.resolve("classes.jar"));
        }
        if (Files.isDirectory(out.resolve("libs"))) {
            try (Stream<Path> s = Files.list(out.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    // META-INF is skipped so that the manifests of many jars do not overwrite each
                    // other in one classes folder.
                    if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                        continue;
                    }
                    Path dest = classes.resolve(e.getName()).normalize();
                    // A file of the same size counts as already copied. ZipInputStream can report
                    // -1 for an unknown size, and then the entry is always copied.
                    if (Files.exists(dest) && Files.size(dest) == e.getSize()) {
                        continue;
                    }
                    Files.createDirectories(dest.getParent());
                    // Copies only the current entry's bytes from the zip stream.
                    Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static Path jetify(Path aar, Path jetified) throws IOException {
        if (processor == null) {
            processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null);
        }
        // Returns the AAR unchanged when the processor's isNewDependencyFile check accepts it.
        if (processor.isNewDependencyFile(aar.toFile())) {
            return aar;
        }
        Files.createDirectories(jetified);
        // Keeps the AAR's file name, so AARs with the same name from main and test overwrite each
        // other here.
        File to = jetified.resolve(aar.getFileName()).toFile();
        processor.transform(Collections.singleton(new FileMapping(aar.toFile(), to)), false);
        // Falls back to the original AAR when the transform wrote no output file.
        return to.exists() ? to.toPath() : aar;
    }

    private static void unzip(InputStream in, Path out) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path dest = out.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves out, such as "../x", are skipped, so every
                // file written stays inside out.
                if (!dest.startsWith(out)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(dest);
                } else {
                    // Parent folders are created here because a zip may list files without
                    // separate directory entries.
                    Files.createDirectories(dest.getParent());
                    Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** aapt 1 rejects {@code <id name="x"/>} in library values; it takes {@code <item type="id" .../>}. */
    private static void rewriteIds(Path res) throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside values, values-v21 and other values* folders are
            // read.
            for (Path p : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String xml = Files.readString(p, StandardCharsets.UTF_8);
                Matcher m = ID_ITEM.matcher(xml);
                // A file is rewritten only when it has a match, so untouched files keep their
                // timestamps.
                if (m.find()) {
                    // For example, <id name="foo"/> and <id name="foo">x</id> both become <item
                    // type="id" name="foo"/>.
                    Files.writeString(p, m.replaceAll("<item type=\"id\" name=\"$1\"/>"), StandardCharsets.UTF_8);
                }
            }
        }
    }

    private static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        Matcher m = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    private static void aapt(Path srcMain, String frameworkRes, List<String> resDirs, Set<String> packages,
                             Path target) throws IOException, InterruptedException {
        Path gen = target.resolve("generated-sources").resolve("r");
        // Cleared on each run, so the R classes of packages no longer listed do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -f forces overwriting and -m writes R under package folders. The app's res is the first
        // -S, and aapt gives the leftmost match precedence, so app resources win over AAR ones.
        // --auto-add-overlay lets the later folders add resources that the app's res lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", srcMain.resolve("AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-S", srcMain.resolve("res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        if (Files.isDirectory(srcMain.resolve("assets"))) {
            cmd.add("-A");
            cmd.add(srcMain.resolve("assets").toString());
        }
        // -J is the R output folder and -F the resource package that writeTestConfig points at.
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // Joined with colons, for example "a.b:c.d"; aapt writes an R class for each of these
            // packages.
            cmd.add(String.join(":", packages));
        }
        // inheritIO shows aapt's output in the build log, and a non-zero exit stops the build with
        // the full command in the message.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
    }

    private static void writeTestConfig(Path srcMain, Path target, Path testClasses) throws IOException {
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths keep the tests working from any working directory.
        Files.writeString(config,
                "android_merged_manifest=" + srcMain.resolve("AndroidManifest.xml").toAbsolutePath() + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"
                        + "android_custom_package=cn.sellario.zixun\n", StandardCharsets.UTF_8);
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child before its parent, for example out/a/b.txt, then
            // out/a, then out, so every folder is empty when it is deleted.
            for (Path p : s.sorted(Collections.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
