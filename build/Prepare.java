// Build step (run by pom.xml before javac): jetifies the two support-library AARs, unpacks every
// AAR (classes into target/classes, test AARs into target/test-classes, assets merged), rewrites
// the AAR resources that Debian's aapt v1 can't read, and runs aapt to write R and resources.ap_.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * main takes the project base directory as args[0] and the path for aapt -I as args[1]; the
 * helpers below share no state and only touch the paths given to them.
 */
public class Prepare {

    /** AARs built on the old support library: jetified before use. */
    private static final String[] SUPPORT_AARS = {"core-0.9.6.0.aar", "library-1.4.2.aar"};

    private static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        Path unpacked = target.resolve("aar");
        Path assets = target.resolve("merged-assets");
        Path gen = target.resolve("generated-sources/r");
        Path genRes = target.resolve("gen-res");
        // Generated folders are wiped so nothing from an earlier run reaches aapt; classes and
        // test-classes are only created, so older files there stay unless a same-named file
        // overwrites them.
        for (Path p : new Path[]{unpacked, assets, gen, genRes, target.resolve("jetified")}) {
            delete(p);
            Files.createDirectories(p);
        }
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));

        List<Path> aars = list(target.resolve("aars"));
        List<Path> jetified = new ArrayList<>();
        Set<FileMapping> mappings = new LinkedHashSet<>();
        // Only an exact file-name match is jetified, e.g. library-1.4.2.aar is written to
        // target/jetified/jetified-library-1.4.2.aar; any other AAR is used as is.
        for (Path aar : aars) {
            for (String name : SUPPORT_AARS) {
                if (aar.getFileName().toString().equals(name)) {
                    Path out = target.resolve("jetified").resolve("jetified-" + name);
                    mappings.add(new FileMapping(aar.toFile(), out.toFile()));
                    jetified.add(aar);
                }
            }
        }
        Processor processor = Processor.Companion.createProcessor4(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(mappings, true, false);
        // The jetified copies replace the originals at the end of the list, so every later step
        // sees them; with no match the folder is empty and nothing is added.
        aars.removeAll(jetified);
        aars.addAll(list(target.resolve("jetified")));

        // packages is a TreeSet, so --extra-packages comes out sorted with each name once.
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            unzip(aar, dir);
            unpackJars(dir, classes);
            // read throws if an AAR has no AndroidManifest.xml; the first package attribute found
            // makes aapt also write an R class for that package.
            Path manifest = dir.resolve("AndroidManifest.xml");
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
            if (m.find()) {
                packages.add(m.group(1));
            }
            // Assets merge into one folder, a later file replacing an earlier one of the same
            // path; the app's own assets are copied last, so they win.
            if (Files.isDirectory(dir.resolve("assets"))) {
                copyTree(dir.resolve("assets"), assets);
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // declareIds then adds the folder's @+id names as id items in its own values
                // folder before aapt reads it.
                rewriteRes(res);
                declareIds(res, res.resolve("values/zz_declared_ids.xml"));
                resDirs.add(res.toString());
            }
        }
        // Test AARs only feed test-classes; their resources, assets and manifests are never read.
        for (Path aar : list(target.resolve("test-aars"))) {
            Path dir = unpacked.resolve("test-" + aar.getFileName());
            unzip(aar, dir);
            unpackJars(dir, testClasses);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            copyTree(base.resolve("src/main/assets"), assets);
        }
        Path appRes = base.resolve("src/main/res");
        // The app's ids go to gen-res, passed as its own -S folder, so src/main/res is read but
        // never written.
        declareIds(appRes, genRes.resolve("values/declared_ids.xml"));
        // The name removed here gets no extra R class even if an AAR manifest declared it.
        packages.remove("com.elrivio");
        // The project's own cc/shinichi/library/view classes use the preview library's R.
        packages.add("cc.shinichi.library");

        List<String> cmd = new ArrayList<>();
        // aapt takes the first match among -S folders left to right, so src/main/res wins over
        // gen-res and the AAR folders, while --auto-add-overlay still adds resources found only in
        // later folders.
        Collections.addAll(cmd, "aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--max-res-version", "30",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-S", appRes.toString(), "-S", genRes.toString());
        for (String res : resDirs) {
            Collections.addAll(cmd, "-S", res);
        }
        Collections.addAll(cmd, "-A", assets.toString(), "-J", gen.toString(),
                "--extra-packages", String.join(":", packages),
                "-F", target.resolve("resources.ap_").toString());
        // A nonzero aapt exit code fails the build; inheritIO shows aapt's output in this
        // process's console.
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    /** Rewrites, in place, the resource forms that aapt v1 rejects; every name is kept. */
    private static void rewriteRes(Path res) throws IOException {
        // Definitions are gathered from every file before any is rewritten, so a macro defined in
        // one file can be used in another.
        List<Path> xmls = xmlFiles(res);
        Map<String, String> macros = new LinkedHashMap<>();
        // Only a tag-free body matches, e.g. <macro name="m">4dp</macro> maps m to 4dp; a later
        // definition of the same name replaces the earlier one.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path xml : xmls) {
            Matcher m = macro.matcher(read(xml));
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path xml : xmls) {
            String text = read(xml);
            String out = macro.matcher(text).replaceAll("");
            // Up to five rounds resolve chains: if a is @macro/b and b is 4dp, @macro/a becomes
            // 4dp within two rounds. Only a use followed by < or a quote is replaced, so replacing
            // a never touches @macro/ab.
            for (int i = 0; i < 5 && out.contains("@macro/"); i++) {
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    out = out.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                            .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
                }
            }
            // Only values folders are changed; e.g. <dimen name="half">50%</dimen> becomes a dimen
            // item with format fraction, format is dropped from android: attrs, and <id> tags
            // become id items.
            if (xml.getParent().getFileName().toString().startsWith("values")) {
                out = out.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                        .replace("<attr name=\"android:lStar\"/>",
                                "<attr name=\"android_lStar\" format=\"float\"/>");
            }
            if (!out.equals(text)) {
                Files.write(xml, out.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** aapt v1 rejects an @id/x used before its @+id/x: declare every @+id of the folder first. */
    private static void declareIds(Path res, Path out) throws IOException {
        // A TreeSet sorts the ids and keeps each once; a missing folder still yields an empty
        // <resources> file.
        Set<String> ids = new TreeSet<>();
        if (Files.isDirectory(res)) {
            for (Path xml : xmlFiles(res)) {
                Matcher m = PLUS_ID.matcher(read(xml));
                while (m.find()) {
                    ids.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) {
            sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        Files.createDirectories(out.getParent());
        Files.write(out, sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * classes.jar goes first, then each .jar in libs in sorted order, into one shared folder, so a
     * later jar's file replaces an earlier one of the same path.
     */
    private static void unpackJars(Path dir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        jars.addAll(list(dir.resolve("libs")));
        for (Path jar : jars) {
            if (jar.toString().endsWith(".jar")) {
                unzip(jar, into);
            }
        }
    }

    /**
     * Parent folders are made per file, so directory entries can be skipped; META-INF entries are
     * never extracted, and an existing file is replaced.
     */
    private static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path out = into.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Each regular file keeps its relative path under to, replacing any file already there.
     */
    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Recursive and sorted, so every pass sees the files in the same order.
     */
    private static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Direct children only, sorted; a missing folder gives an empty list that callers may add to.
     */
    private static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    private static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /**
     * Reverse order puts a/b before a, so each folder is empty when it is deleted; a missing path
     * does nothing.
     */
    private static void delete(Path p) throws IOException {
        if (Files.exists(p)) {
            try (Stream<Path> s = Files.walk(p)) {
                for (Path q : s.sorted(Collections.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(q);
                }
            }
        }
    }
}
