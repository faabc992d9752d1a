// The Android build steps that Maven has no plugin for, run by exec-maven-plugin at initialize:
//  1. links the sources of src/main/java, less the excluded ones, into target/android/src;
//  2. copies each AAR's classes into target/classes (test-only AARs into target/test-classes);
//  3. links src/main/res and the AARs' res/ with aapt into the resource apk Robolectric loads,
//     and compiles R for the app's packages and for each library;
//  4. writes a ViewBinding class for each layout, in the packages the sources import it from.
// Usage: java AndroidBuild.java <basedir> <target> <framework-res.apk> <r-packages a:b:c> <excluded paths>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidBuild {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String APP_PACKAGE = "com.m3.webinar";
    static final int FRAMEWORK_API = 29;

    static Path base, target, android;
    static Set<String> framework = new HashSet<>();

    record Lib(String name, Path dir, String pkg) {}

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]);
        target = Path.of(args[1]);
        Path frameworkApk = Path.of(args[2]);
        String rPackages = args[3];
        String excluded = args.length > 4 ? args[4] : "";
        android = target.resolve("android");
        Files.createDirectories(android);

        linkSources(excluded);

        List<Path> mainAars = aars("main.cp");
        List<Path> testAars = aars("test.cp");
        testAars.removeAll(mainAars);
        List<Lib> libs = new ArrayList<>();
        for (Path aar : mainAars) libs.add(unpack(aar, target.resolve("classes")));
        for (Path aar : testAars) unpack(aar, target.resolve("test-classes"));

        readFramework(frameworkApk);
        resources(libs, frameworkApk, rPackages);
        bindings();
        testConfig();
    }

    // ---- sources ----

    static void linkSources(String excluded) throws IOException {
        Set<String> out = new HashSet<>();
        for (String line : excluded.split("\\R")) if (!line.isBlank()) out.add(line.trim());
        Path src = base.resolve("src/main/java");
        Path links = android.resolve("src");
        deleteTree(links);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                boolean skip = false;
                for (String e : out) if (rel.equals(e) || rel.startsWith(e.endsWith("/") ? e : e + "/")) skip = true;
                if (skip) continue;
                Path link = links.resolve(rel);
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f.toAbsolutePath());
            }
        }
    }

    // ---- AARs ----

    static List<Path> aars(String cpFile) throws IOException {
        Path f = android.resolve(cpFile);
        List<Path> list = new ArrayList<>();
        if (!Files.exists(f)) return list;
        for (String e : Files.readString(f).trim().split(File.pathSeparator))
            if (e.endsWith(".aar")) list.add(Path.of(e));
        return list;
    }

    static Lib unpack(Path aar, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = android.resolve("aars").resolve(name);
        if (!Files.exists(dir.resolve(".done"))) {
            deleteTree(dir);
            unzip(aar, dir, n -> true);
            Files.writeString(dir.resolve(".done"), "");
        }
        Path marker = classesDir.resolve("META-INF/aar/" + name);
        if (!Files.exists(marker)) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            for (Path jar : jars)
                unzip(jar, classesDir, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
            Files.createDirectories(marker.getParent());
            Files.writeString(marker, "");
        }
        String pkg = null;
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) pkg = m.group(1);
        }
        return new Lib(name, dir, pkg);
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> accept) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !accept.test(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- resources ----

    static void readFramework(Path apk) throws Exception {
        Path cache = android.resolve("framework.txt");
        if (!Files.exists(cache)) {
            String dump = run(List.of("aapt", "dump", "resources", apk.toString()), true);
            StringBuilder sb = new StringBuilder();
            Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([\\w-]+)/([\\w.]+): flags=0x4").matcher(dump);
            while (m.find()) sb.append(m.group(1)).append('/').append(m.group(2)).append('\n');
            Files.writeString(cache, sb);
        }
        framework.addAll(Files.readAllLines(cache));
    }

    static void resources(List<Lib> libs, Path frameworkApk, String rPackages) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkApk.toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        Path shim = android.resolve("res-framework-shim");
        Set<String> shimAttrs = new TreeSet<>();
        for (Lib lib : libs) {
            Path res = lib.dir().resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path fixed = android.resolve("res").resolve(lib.name());
            Path attrsFile = android.resolve("res").resolve(lib.name() + ".attrs");
            if (!Files.exists(attrsFile)) {
                deleteTree(fixed);
                Set<String> attrs = new TreeSet<>();
                new ResFixer(res, fixed, attrs).run();
                Files.writeString(attrsFile, String.join("\n", attrs));
            }
            for (String a : Files.readAllLines(attrsFile)) if (!a.isBlank()) shimAttrs.add(a);
            cmd.addAll(List.of("-S", fixed.toString()));
        }
        // Framework attributes newer than the -I framework keep their styleable slots as local attributes.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : shimAttrs) sb.append("  <attr name=\"").append(a).append("\"/>\n");
        Files.createDirectories(shim.resolve("values"));
        Files.writeString(shim.resolve("values/attrs.xml"), sb.append("</resources>\n"));
        cmd.addAll(List.of("-S", shim.toString()));
        Path rSrc = android.resolve("r-src");
        deleteTree(rSrc);
        Files.createDirectories(rSrc);
        cmd.addAll(List.of("-J", rSrc.toString(), "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString(), "--extra-packages", rPackages));
        run(cmd, false);

        // R classes: the app's from aapt, each library's from its R.txt with the values of this one link.
        Path rTxt = android.resolve("R.txt");
        String digest = digest(Files.readString(rTxt) + rPackages + libs);
        Path stamp = target.resolve("classes/META-INF/aar/R.stamp");
        if (Files.exists(stamp) && Files.readString(stamp).equals(digest)) return;
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + "/" + p[2], p[0] + "\u0000" + p[3]);
        }
        Set<String> done = new HashSet<>(Arrays.asList(rPackages.split(":")));
        done.add(APP_PACKAGE);
        for (Lib lib : libs) {
            if (lib.pkg() == null || !Files.exists(lib.dir().resolve("R.txt")) || !done.add(lib.pkg())) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.dir().resolve("R.txt"))) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String v = values.get(p[1] + "/" + p[2]);
                String kind = p[0], value;
                if (v != null) {
                    kind = v.substring(0, v.indexOf('\u0000'));
                    value = v.substring(v.indexOf('\u0000') + 1);
                } else value = p[0].equals("int[]") ? "{ }" : "0";
                if (kind.equals("int[]")) value = "new int[] " + value;
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static ").append(kind).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.pkg() + ";\npublic final class R {\n");
            types.forEach((t, body) -> java.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
            Path out = rSrc.resolve(lib.pkg().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.append("}\n"));
        }
        List<File> sources;
        try (Stream<Path> s = Files.walk(rSrc)) {
            sources = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            Path classes = target.resolve("classes");
            Files.createDirectories(classes);
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "--release", "17", "-nowarn"),
                    null, fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) throw new IllegalStateException("R classes did not compile");
        }
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, digest);
    }

    /** Copies one library's res/ into a form Debian's aapt (API 29 framework) links. */
    static class ResFixer {
        final Path from, to;
        final Set<String> shimAttrs;
        final Map<String, String> macros = new HashMap<>();
        int inline;

        ResFixer(Path from, Path to, Set<String> shimAttrs) {
            this.from = from;
            this.to = to;
            this.shimAttrs = shimAttrs;
        }

        void run() throws Exception {
            List<Path> dirs;
            try (Stream<Path> s = Files.list(from)) {
                dirs = s.filter(Files::isDirectory).filter(d -> apiOf(d.getFileName().toString()) <= FRAMEWORK_API)
                        .sorted().collect(Collectors.toList());
            }
            for (Path d : dirs)
                if (d.getFileName().toString().startsWith("values"))
                    try (Stream<Path> s = Files.list(d)) {
                        for (Path f : (Iterable<Path>) s::iterator) {
                            Document doc = parse(f);
                            for (Element m : children(doc.getDocumentElement(), "macro"))
                                macros.put(m.getAttribute("name"), m.getTextContent().trim());
                        }
                    }
            for (Path d : dirs) {
                String dir = d.getFileName().toString();
                try (Stream<Path> s = Files.list(d)) {
                    for (Path f : (Iterable<Path>) s::iterator) {
                        Path out = to.resolve(dir).resolve(f.getFileName());
                        Files.createDirectories(out.getParent());
                        if (!f.toString().endsWith(".xml")) {
                            Files.copy(f, out);
                            continue;
                        }
                        Document doc = parse(f);
                        if (dir.startsWith("values")) fixValues(doc);
                        else fixFile(doc.getDocumentElement(), dir, f.getFileName().toString().replace(".xml", ""));
                        write(doc, out);
                    }
                }
            }
        }

        static int apiOf(String dir) {
            Matcher m = Pattern.compile("-v(\\d+)$").matcher(dir);
            return m.find() ? Integer.parseInt(m.group(1)) : 0;
        }

        String expand(String s) {
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                s = sb.toString();
            }
            return s;
        }

        static boolean missing(String value) {
            Matcher m = Pattern.compile("([@?])\\*?android:(?:([\\w-]+)/)?([\\w.]+)").matcher(value);
            while (m.find()) {
                String type = m.group(2) != null ? m.group(2) : "attr";
                if (!framework.contains(type + "/" + m.group(3))) return true;
            }
            return false;
        }

        void fixValues(Document doc) {
            Element root = doc.getDocumentElement();
            for (Element e : children(root, null)) {
                String tag = e.getTagName();
                if (tag.equals("macro")) { root.removeChild(e); continue; }
                expandTexts(e);
                if (tag.equals("id")) rename(doc, e, "id", null);
                else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) rename(doc, e, "dimen", "fraction");
                else if (tag.equals("declare-styleable")) {
                    Set<String> seen = new HashSet<>();
                    for (Element a : children(e, "attr")) {
                        String name = a.getAttribute("name");
                        if (!seen.add(name)) { e.removeChild(a); continue; }
                        if (name.startsWith("android:")) {
                            a.removeAttribute("format");
                            if (!framework.contains("attr/" + name.substring(8))) {
                                String local = "android_" + name.substring(8);
                                a.setAttribute("name", local);
                                shimAttrs.add(local);
                            }
                        }
                    }
                } else if (tag.equals("style") || tag.equals("array") || tag.endsWith("-array")) {
                    for (Element item : children(e, "item")) {
                        String name = item.getAttribute("name");
                        if ((name.startsWith("android:") && !framework.contains("attr/" + name.substring(8)))
                                || missing(item.getTextContent()))
                            e.removeChild(item);
                    }
                    if (missing(e.getAttribute("parent"))) e.removeAttribute("parent");
                } else if (missing(e.getTextContent())) root.removeChild(e);
            }
        }

        void expandTexts(Node n) {
            for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
                if (c.getNodeType() == Node.TEXT_NODE) c.setNodeValue(expand(c.getNodeValue()));
                else expandTexts(c);
        }

        static void rename(Document doc, Element e, String type, String format) {
            Element item = doc.createElement("item");
            item.setAttribute("type", type);
            item.setAttribute("name", e.getAttribute("name"));
            if (format != null) item.setAttribute("format", format);
            item.setTextContent(e.getTextContent());
            e.getParentNode().replaceChild(item, e);
        }

        void fixFile(Element e, String dir, String fileName) throws Exception {
            NamedNodeMap attrs = e.getAttributes();
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr a = (Attr) attrs.item(i);
                String v = expand(a.getValue());
                if (dir.startsWith("layout") && v.startsWith("@id/")) v = "@+id/" + v.substring(4);
                a.setValue(v);
                if ((ANDROID_NS.equals(a.getNamespaceURI()) && !framework.contains("attr/" + a.getLocalName())) || missing(v))
                    e.removeAttributeNode(a);
            }
            for (Element c : children(e, null)) {
                if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
                    Element content = children(c, null).get(0);
                    String tag = content.getTagName();
                    String type = tag.endsWith("Interpolator") ? "interpolator"
                            : Set.of("objectAnimator", "set", "animator", "propertyValuesHolder").contains(tag) ? "animator" : "drawable";
                    String name = fileName + "_inline_" + (++inline);
                    String outDir = type + dir.substring(dir.indexOf('-') < 0 ? dir.length() : dir.indexOf('-'));
                    Document sub = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                    Element root = (Element) sub.importNode(content, true);
                    sub.appendChild(root);
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", "http://schemas.android.com/apk/res-auto");
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", AAPT_NS);
                    fixFile(root, outDir, name);
                    Path out = to.resolve(outDir).resolve(name + ".xml");
                    Files.createDirectories(out.getParent());
                    write(sub, out);
                    String attr = c.getAttribute("name");
                    if (attr.startsWith("android:")) e.setAttributeNS(ANDROID_NS, attr, "@" + type + "/" + name);
                    else e.setAttributeNS("http://schemas.android.com/apk/res-auto", "app:" + attr.replaceFirst("^app:", ""), "@" + type + "/" + name);
                    e.removeChild(c);
                } else fixFile(c, dir, fileName);
            }
        }
    }

    // ---- ViewBinding ----

    static final Map<String, String> VIEW_PACKAGES = Map.of("View", "android.view", "ViewGroup", "android.view",
            "ViewStub", "android.view", "SurfaceView", "android.view", "TextureView", "android.view", "WebView", "android.webkit");

    static void bindings() throws Exception {
        Path out = target.resolve("generated-sources/android");
        deleteTree(out);
        Files.createDirectories(out);
        Path layouts = base.resolve("src/main/res/layout");
        if (!Files.isDirectory(layouts)) return;
        // Where the sources import each binding class from.
        Map<String, Set<String>> packages = new HashMap<>();
        Pattern imp = Pattern.compile("^import\\s+([\\w.]+)\\.(\\w+Binding)\\b", Pattern.MULTILINE);
        try (Stream<Path> s = Files.walk(android.resolve("src"))) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Matcher m = imp.matcher(Files.readString(f));
                while (m.find()) packages.computeIfAbsent(m.group(2), k -> new TreeSet<>()).add(m.group(1));
            }
        }
        Map<String, String> classOfLayout = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.list(layouts)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            String layout = f.getFileName().toString().replace(".xml", "");
            classOfLayout.put(layout, camel(layout, true) + "Binding");
        }
        for (Path f : files) {
            String layout = f.getFileName().toString().replace(".xml", "");
            String cls = classOfLayout.get(layout);
            Element root = parse(f).getDocumentElement();
            boolean merge = root.getTagName().equals("merge");
            List<String[]> fields = new ArrayList<>(); // type, name, id, include-binding
            collect(root, fields, classOfLayout, true);
            Set<String> pkgs = packages.getOrDefault(cls, Set.of(APP_PACKAGE + ".databinding"));
            for (String pkg : pkgs) {
                String rootType = merge ? "android.view.View" : viewType(root.getTagName());
                StringBuilder j = new StringBuilder();
                j.append("package ").append(pkg).append(";\n\n// Generated from res/layout/").append(layout).append(".xml\n")
                 .append("public final class ").append(cls).append(" implements androidx.viewbinding.ViewBinding {\n")
                 .append("  private final ").append(rootType).append(" rootView;\n");
                for (String[] fl : fields) j.append("  public final ").append(fl[0]).append(' ').append(fl[1]).append(";\n");
                j.append("\n  private ").append(cls).append('(').append(rootType).append(" rootView");
                for (String[] fl : fields) j.append(", ").append(fl[0]).append(' ').append(fl[1]);
                j.append(") {\n    this.rootView = rootView;\n");
                for (String[] fl : fields) j.append("    this.").append(fl[1]).append(" = ").append(fl[1]).append(";\n");
                j.append("  }\n\n  @Override public ").append(rootType).append(" getRoot() { return rootView; }\n\n");
                if (merge) {
                    j.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {\n")
                     .append("    if (parent == null) throw new NullPointerException(\"parent\");\n")
                     .append("    inflater.inflate(").append(APP_PACKAGE).append(".R.layout.").append(layout).append(", parent);\n")
                     .append("    return bind(parent);\n  }\n\n");
                } else {
                    j.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater) {\n")
                     .append("    return inflate(inflater, null, false);\n  }\n\n")
                     .append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {\n")
                     .append("    android.view.View root = inflater.inflate(").append(APP_PACKAGE).append(".R.layout.").append(layout).append(", parent, false);\n")
                     .append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n");
                }
                j.append("  public static ").append(cls).append(" bind(android.view.View rootView) {\n");
                for (String[] fl : fields) {
                    String find = fl[2].equals("@root") ? "rootView" : "rootView.findViewById(" + APP_PACKAGE + ".R.id." + fl[2] + ")";
                    if (fl[3] != null) {
                        String incPkg = packages.getOrDefault(fl[3], Set.of(APP_PACKAGE + ".databinding")).iterator().next();
                        j.append("    ").append(fl[0]).append(' ').append(fl[1]).append(" = ").append(incPkg).append('.').append(fl[3])
                         .append(".bind(").append(find).append(");\n");
                    } else {
                        j.append("    ").append(fl[0]).append(' ').append(fl[1]).append(" = (").append(fl[0]).append(") ").append(find).append(";\n");
                    }
                    j.append("    if (").append(fl[1]).append(" == null) throw new NullPointerException(\"Missing required view with ID: ")
                     .append(fl[2]).append("\");\n");
                }
                j.append("    return new ").append(cls).append("((").append(rootType).append(") rootView");
                for (String[] fl : fields) j.append(", ").append(fl[1]);
                j.append(");\n  }\n}\n");
                Path file = out.resolve(pkg.replace('.', '/')).resolve(cls + ".java");
                Files.createDirectories(file.getParent());
                Files.writeString(file, j);
            }
        }
    }

    static void collect(Element e, List<String[]> fields, Map<String, String> classOfLayout, boolean root) {
        String id = e.getAttributeNS(ANDROID_NS, "id");
        String tag = e.getTagName();
        if (id.startsWith("@+id/") || id.startsWith("@id/")) {
            String name = id.substring(id.indexOf('/') + 1);
            String include = null, type;
            if (tag.equals("include")) {
                String layout = e.getAttribute("layout").replace("@layout/", "");
                include = classOfLayout.get(layout);
                type = include == null ? "android.view.View" : null;
            } else type = viewType(tag);
            if (!tag.equals("fragment")) {
                boolean dup = fields.stream().anyMatch(f -> f[1].equals(camel(name, false)));
                if (!dup) fields.add(new String[] {type == null ? "@" + include : type, camel(name, false), root ? "@root" : name, include});
            }
        }
        for (Element c : children(e, null)) collect(c, fields, classOfLayout, false);
    }

    static String viewType(String tag) {
        if (tag.contains(".")) return tag;
        if (tag.equals("view") || tag.equals("merge") || tag.equals("include")) return "android.view.View";
        return VIEW_PACKAGES.getOrDefault(tag, "android.widget") + "." + tag;
    }

    static String camel(String s, boolean upper) {
        StringBuilder sb = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_') { up = true; continue; }
            sb.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return sb.toString();
    }

    // ---- Robolectric ----

    static void testConfig() throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_resource_apk=" + android.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---- helpers ----

    static List<Element> children(Element e, String tag) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element c && (tag == null || c.getTagName().equals(tag))) list.add(c);
        return list;
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    static void write(Document doc, Path out) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(doc), new StreamResult(out.toFile()));
    }

    static String run(List<String> cmd, boolean capture) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (!capture || rc != 0) System.out.print(output);
        if (rc != 0) throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed: " + rc);
        return output;
    }

    static String digest(String s) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
