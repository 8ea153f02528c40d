// Prepares an Android app's AAR dependencies for a plain Maven + Robolectric build.
// Run by exec-maven-plugin as a single-file Java program (java AarPrep.java key=value ...), JDK only.
//  1. unpacks every AAR copied by maven-dependency-plugin (main AARs and test-only AARs)
//  2. unzips their classes.jar and libs/*.jar into target/classes (resp. target/test-classes)
//  3. merges their assets, runs aapt: R.java (constant ids) for the app and every library package,
//     plus a compiled resource apk
//  4. writes com/android/tools/test_config.properties for Robolectric's binary resource mode
import java.io.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns the AARs and resources named by key=value arguments into class directories, generated R
 * classes, a compiled resource apk and a Robolectric config. The only state it keeps between runs
 * is the stamp file under the unpacked directory.
 */
public class AarPrep {
    /**
     * Arguments by key, kept in command-line order; a repeated key keeps its last value.
     */
    static Map<String, String> opt = new LinkedHashMap<>();

    /**
     * Reads a required path argument; an absent key fails the run at once with a message naming
     * the key.
     */
    static Path p(String key) {
        String v = opt.get(key);
        if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
        return Paths.get(v);
    }

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself contain '='.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        Path aarFiles = p("aarFiles"), testAarFiles = p("testAarFiles"), unpacked = p("unpacked");
        Path classes = p("classes"), testClasses = p("testClasses");
        Path manifest = p("manifest"), res = p("res"), assets = p("assets"), mergedAssets = p("mergedAssets");
        Path rDir = p("rDir"), resApk = p("resApk"), frameworkRes = p("frameworkRes");
        // Without an aapt argument, the bare command name is run and found through the PATH.
        String aapt = opt.getOrDefault("aapt", "aapt");
        if (!Files.isRegularFile(frameworkRes))
            throw new IllegalStateException(frameworkRes + " is missing: apt-get install -y aapt android-framework-res");

        List<Path> aars = list(aarFiles, ".aar"), testAars = list(testAarFiles, ".aar");
        // testAarFiles holds every AAR of the test class path; keep those that the main scopes lack
        Set<String> mainNames = aars.stream().map(a -> a.getFileName().toString()).collect(Collectors.toSet());
        // Test AARs are matched to main ones by file name alone, so an artifact copied into both
        // directories is unpacked only once, into the main class directory.
        testAars.removeIf(a -> mainNames.contains(a.getFileName().toString()));
        // skip everything when no input changed since the last run (keeps R.java untouched for incremental javac)
        List<Path> inputs = new ArrayList<>(aars);
        inputs.addAll(testAars);
        inputs.add(manifest);
        inputs.addAll(tree(res));
        inputs.addAll(tree(assets));
        Path extraRes = opt.containsKey("extraRes") ? p("extraRes") : null;
        if (extraRes != null) inputs.addAll(tree(extraRes));
        // The stamp lives inside the unpacked directory, which the rebuild below deletes first. A
        // run that fails midway therefore leaves no stamp, and the next run starts over.
        Path stamp = unpacked.resolve(".stamp");
        // Hashes the arguments plus each input's path, size and modification time; file contents
        // are not read.
        String fingerprint = fingerprint(inputs, args);
        // Besides a matching stamp, the apk and the class directory must still exist, so deleting
        // either of them forces a rebuild.
        if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint) && Files.exists(resApk)
                && Files.isDirectory(classes)) {
            System.out.println("[aar-prep] up to date");
            return;
        }
        // Clearing these drops files of AARs removed since the last run. The class directories are
        // not cleared; extracted entries overwrite what is there.
        deleteTree(unpacked); deleteTree(rDir); deleteTree(mergedAssets);
        Files.createDirectories(unpacked); Files.createDirectories(rDir); Files.createDirectories(mergedAssets);

        // Insertion-ordered, so library R classes are written in AAR order; two AARs declaring one
        // package add both their R.txt files under it.
        Map<String, List<Path>> packages = new LinkedHashMap<>(); // library package -> its R.txt files
        List<Path> resDirs = new ArrayList<>();
        // Finds the package attribute inside the manifest start tag. DOTALL lets the tag span
        // lines, and the lazy match takes the first package attribute before '>'.
        Pattern pkg = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
        for (Path aar : aars) {
            Path dir = unpacked.resolve(stripExt(aar.getFileName().toString()));
            unzip(aar, dir, name -> !name.startsWith("jni/"));
            extractJars(dir, classes);
            Path m = dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                Matcher mm = pkg.matcher(Files.readString(m));
                Path rTxt = dir.resolve("R.txt");
                // A library gets its own R class only if its package differs from the app's
                // package argument and it ships a non-empty R.txt. An AAR without either is still
                // unpacked and its classes extracted.
                if (mm.find() && !mm.group(1).equals(opt.get("package")) && Files.exists(rTxt) && Files.size(rTxt) > 0)
                    packages.computeIfAbsent(mm.group(1), k -> new ArrayList<>()).add(rTxt);
            }
            Path r = dir.resolve("res");
            // Res directories with no files are left out of the aapt call.
            if (Files.isDirectory(r) && !tree(r).isEmpty()) resDirs.add(r);
            // AARs are handled in sorted file order, so a later AAR's asset overwrites an earlier
            // one with the same path; a missing assets directory copies nothing.
            copyTree(dir.resolve("assets"), mergedAssets);
        }
        copyTree(assets, mergedAssets); // the app's assets win
        for (Path aar : testAars) {
            // Test AARs go under a separate test subdirectory and only their jars are used; their
            // resources, assets and manifests never reach aapt.
            Path dir = unpacked.resolve("test").resolve(stripExt(aar.getFileName().toString()));
            unzip(aar, dir, name -> !name.startsWith("jni/"));
            extractJars(dir, testClasses);
        }

        // -m writes R.java into package directories under -J. --auto-add-overlay lets later -S
        // directories add resources that earlier ones lack, rather than only override them.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes.toString()));
        // The -S order sets precedence: aapt takes the first match from left to right, so the
        // app's res beats the extra directory and both beat every library.
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        if (extraRes != null && Files.isDirectory(extraRes)) { cmd.add("-S"); cmd.add(extraRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-A", mergedAssets.toString(), "-J", rDir.toString(), "-F", resApk.toString(),
                "--output-text-symbols", unpacked.toString()));
        System.out.println("[aar-prep] " + aars.size() + " AARs, " + testAars.size() + " test AARs, "
                + resDirs.size() + " res dirs, R for " + packages.size() + " library packages");
        Process proc;
        try {
            // inheritIO sends aapt's output and errors straight to the build log.
            proc = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            throw new IllegalStateException("can't run " + aapt + ": apt-get install -y aapt android-framework-res", e);
        }
        // A non-zero exit fails the run with the full command line, before any library R or config
        // file is written.
        if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        // stand-in packages with resources of their own get the whole R, as a library module would
        for (String extra : opt.getOrDefault("extraPackages", "").split(","))
            if (!extra.isEmpty()) packages.computeIfAbsent(extra, k -> new ArrayList<>()).add(unpacked.resolve("R.txt"));
        // Called only after aapt succeeded, because the app's R.txt is aapt's output.
        writeLibraryRClasses(unpacked.resolve("R.txt"), packages, rDir);

        // Written into the test class directory so that the file is on the test class path.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_resource_apk", resApk.toAbsolutePath().toString());
        props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        props.setProperty("android_merged_assets", mergedAssets.toAbsolutePath().toString());
        // android_custom_package is set only when a package argument was given.
        if (opt.containsKey("package")) props.setProperty("android_custom_package", opt.get("package"));
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by AarPrep for Robolectric"); }
        // Written last, so the stamp exists only after every step above succeeded.
        Files.writeString(stamp, fingerprint);
    }

    /**
     * R.java for each library package, as the Android Gradle plugin makes them: the symbols of the
     * library's own R.txt, with the ids that aapt gave them in the app (its R.txt).
     */
    static void writeLibraryRClasses(Path appRTxt, Map<String, List<Path>> packages, Path rDir) throws IOException {
        // Built from lines like "int string app_name 0x7f0b0001", giving key "string app_name" and
        // value "int 0x7f0b0001". The split limit of 4 keeps a styleable array value such as "{
        // 0x7f010000, 0x7f010001 }" whole in the last field; shorter lines are skipped.
        Map<String, String> app = new HashMap<>(); // "type name" -> "javaType value"
        for (String line : Files.readAllLines(appRTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        for (Map.Entry<String, List<Path>> e : packages.entrySet()) {
            // TreeMaps sort the nested classes by type and the fields by name, so equal inputs
            // give identical R.java text.
            TreeMap<String, TreeMap<String, String>> byType = new TreeMap<>();
            for (Path rTxt : e.getValue())
                for (String line : Files.readAllLines(rTxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length < 4) continue;
                    // Only the library's symbol names are used; every id comes from the app's
                    // R.txt, matching the values aapt put in the apk.
                    String v = app.get(f[1] + " " + f[2]);
                    if (v == null) {
                        System.out.println("[aar-prep] WARN: " + e.getKey() + " R." + f[1] + "." + f[2] + " is not in the app's R.txt");
                        continue;
                    }
                    // The same symbol from two R.txt files of one package maps to the one app
                    // value, so the later put changes nothing.
                    byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], v);
                }
            StringBuilder sb = new StringBuilder("/* generated by AarPrep from the library's R.txt and the app's ids */\n");
            sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> s : t.getValue().entrySet()) {
                    String[] v = s.getValue().split(" ", 2);
                    // Array values become "new int[] { ... }"; scalar values are written as given.
                    String value = v[0].equals("int[]") ? "new int[] " + v[1] : v[1];
                    sb.append("    public static final ").append(v[0]).append(' ').append(s.getKey())
                      .append(" = ").append(value).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            // The package's dots become directories, so a.b.c goes to a/b/c/R.java under rDir,
            // next to the app's own R.
            Path out = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
        }
    }

    /** classes.jar and libs/*.jar of an unpacked AAR, extracted into a class directory. */
    static void extractJars(Path aarDir, Path target) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar comes first, then the libs jars in sorted order; a later jar's entry
        // overwrites one with the same name.
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        jars.addAll(list(aarDir.resolve("libs"), ".jar"));
        for (Path j : jars)
            unzip(j, target, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
    }

    /**
     * Entry-name test used by unzip; callers pass lambdas.
     */
    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!filter.accept(e.getName())) continue;
                // Normalizing resolves any "..", so the check below rejects an entry whose path
                // would land outside dest.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Copies only the current entry: the stream reports end of data at the entry's
                // end, and getNextEntry moves on to the next one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> list(Path dir, String ext) throws IOException {
        // A missing directory gives an empty list, not an error. The result is sorted, so
        // fingerprints and overwrite order do not depend on directory listing order.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.getFileName().toString().endsWith(ext)).sorted().collect(Collectors.toList());
        }
    }

    static List<Path> tree(Path dir) throws IOException {
        // Recursive, regular files only, and sorted; a missing directory gives an empty list.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        for (Path f : tree(from)) {
            // Keeps each file's path relative to from, so from/x/y.txt goes to to/x/y.txt,
            // overwriting any file already there.
            Path out = to.resolve(from.relativize(f).toString());
            Files.createDirectories(out.getParent());
            Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts a/b/c before a/b before a, so each directory is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static String fingerprint(List<Path> files, String[] args) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Arguments are hashed too, so changing any option forces a rebuild even when no file
        // changed.
        for (String a : args) md.update((a + "\n").getBytes());
        for (Path f : files)
            md.update((f + "|" + Files.size(f) + "|" + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes());
        return HexFormat.of().formatHex(md.digest());
    }

    /**
     * "lib-1.2.aar" becomes "lib-1.2"; a name always has a dot here, since list kept only ".aar"
     * names.
     */
    static String stripExt(String n) { return n.substring(0, n.lastIndexOf('.')); }
}
