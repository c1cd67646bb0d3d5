/*
 * Unpacks each AAR in the input folder, in name order. The classes from every jar inside go into
 * one shared classes folder, while resources, assets, R.txt and the manifest go into a folder per
 * AAR. normalise then rewrites each res folder, and a regex reads the manifest's package
 * attribute. One line per AAR is collected and written to libraries.txt only after all AARs are
 * done. Aapt reads that file as three space-separated fields.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build tool (run by exec-maven-plugin in android-libs): unpacks every AAR of a folder.
 * args: <aar folder> <out folder for res/manifest/R.txt per AAR> <classes output folder>
 * The classes of classes.jar and libs/*.jar go to the classes folder; res/, R.txt, AndroidManifest.xml and
 * assets/ go to out/<name>/. res/ is normalised for aapt 1 (no <id> tag, no format on android: attrs inside a
 * declare-styleable, every @+id declared). out/libraries.txt lists "name package hasRes".
 */
public class UnpackAars {
    public static void main(String[] args) throws Exception {
        Path in = Paths.get(args[0]), out = Paths.get(args[1]), classes = Paths.get(args[2]);
        Files.createDirectories(out);
        Files.createDirectories(classes);
        List<String> listing = new ArrayList<>();
        // The input folder must exist, because listFiles returns null otherwise.
        File[] aars = in.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting makes the listing order fixed and decides the overwrite order: a class file from
        // a later AAR replaces one at the same path from an earlier AAR.
        Arrays.sort(aars);
        for (File aar : aars) {
            // Drops the four characters of ".aar", so "foo-1.0.aar" gives the folder name
            // "foo-1.0".
            String name = aar.getName().substring(0, aar.getName().length() - 4);
            Path dir = out.resolve(name);
            // Clears output from an earlier run so that resources removed from the AAR do not
            // linger.
            deleteTree(dir);
            Files.createDirectories(dir);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream is = zip.getInputStream(e)) {
                            unpackJar(is, classes);
                        }
                    } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt")
                            || n.equals("AndroidManifest.xml")) {
                        Path target = dir.resolve(n);
                        Files.createDirectories(target.getParent());
                        try (InputStream is = zip.getInputStream(e)) {
                            Files.copy(is, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            Path res = dir.resolve("res");
            // The short-circuit skips normalise when there is no res folder; hasRes is false there
            // and also when res holds no regular file.
            boolean hasRes = Files.isDirectory(res) && normalise(res);
            String pkg = "";
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) pkg = m.group(1);
            }
            // With no package found, the line has two spaces in a row, and split(" ") still yields
            // three fields with an empty middle one.
            listing.add(name + " " + pkg + " " + hasRes);
        }
        Files.write(out.resolve("libraries.txt"), listing);
    }

    static void unpackJar(InputStream is, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(is);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Because && binds tighter than ||, this skips directories and META-INF entries except
            // META-INF/services files, which are kept so service registrations survive.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) continue;
            Path target = classes.resolve(n);
            Files.createDirectories(target.getParent());
            // Files.copy stops at the end of the current entry. zin is not closed here; the
            // caller's try-with-resources closes the underlying stream.
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Dots are allowed in id names, so "@+id/a.b" yields "a.b".
     */
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    /** Rewrites aapt2-only syntax; returns whether any resource file is there. */
    static boolean normalise(Path res) throws IOException {
        // The TreeSet drops duplicate ids across all files and keeps them sorted, so the generated
        // file is the same on every run.
        Set<String> ids = new TreeSet<>();
        boolean[] any = {false};
        List<Path> files = new ArrayList<>();
        try (var walk = Files.walk(res)) {
            walk.filter(Files::isRegularFile).forEach(files::add);
        }
        for (Path f : files) {
            any[0] = true;
            if (!f.toString().endsWith(".xml")) continue;
            String text = Files.readString(f, StandardCharsets.UTF_8);
            String orig = text;
            // Only values* folders hold id tags and declare-styleable blocks.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // For example, <id name="x"/> becomes <item type="id" name="x"/>; only the
                // self-closing form with name as its first attribute matches.
                text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                Matcher m = STYLEABLE.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    Matcher a = ATTR_TAG.matcher(m.group());
                    StringBuilder styleable = new StringBuilder();
                    while (a.find()) {
                        String tag = a.group();
                        // quoteReplacement keeps any $ or \ in the tag literal rather than reading
                        // them as group references.
                        a.appendReplacement(styleable, Matcher.quoteReplacement(
                                tag.contains("name=\"android:") ? FORMAT.matcher(tag).replaceAll("") : tag));
                    }
                    a.appendTail(styleable);
                    m.appendReplacement(sb, Matcher.quoteReplacement(styleable.toString()));
                }
                m.appendTail(sb);
                text = sb.toString();
            }
            // Ids are gathered from every XML file after the rewrites, including layouts.
            Matcher m = PLUS_ID.matcher(text);
            while (m.find()) ids.add(m.group(1));
            if (!text.equals(orig)) Files.writeString(f, text, StandardCharsets.UTF_8);
        }
        if (!ids.isEmpty()) {
            Path values = res.resolve("values");
            Files.createDirectories(values);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            // Each run rewrites this file whole, with one item per collected id.
            Files.writeString(values.resolve("aapt1-ids.xml"), sb.toString());
        }
        // Non-XML files, such as images, also count as resources.
        return any[0];
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var walk = Files.walk(p)) {
            // Reverse order deletes children before their parents, so each folder is empty when it
            // is deleted; failed deletes are ignored.
            walk.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }
}
