#!/usr/bin/env python3
"""The Android part of the Maven build (phase generate-sources), run from the project folder.

1. Copies src/main/java to target/src, leaving out the files listed in the pom's excluded.sources.
2. Unpacks every AAR that copy-dependencies put in target/aars, and extracts its classes.jar and libs/*.jar
   into target/classes (with META-INF/*.kotlin_module, which Kotlin needs for top-level functions).
3. Compiles src/main/res together with every AAR's res/ with Debian's aapt 1 against the API 29 framework into
   the R classes (target/generated-sources/r) and the resource package target/app.ap_ that Robolectric loads.
   aapt 1 can't read parts of newer library resources; they are rewritten in a copy under target/res.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
T = sys.argv[1]


def write_if_changed(path, data):
    if os.path.exists(path) and open(path, 'rb').read() == data:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)


def copy_sources(excluded):
    src, dst = 'src/main/java', os.path.join(T, 'src')
    keep = set()
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in excluded or any(rel.startswith(x) for x in excluded if x.endswith('/')):
                continue
            keep.add(rel)
            write_if_changed(os.path.join(dst, rel), open(os.path.join(src, rel), 'rb').read())
    for root, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), dst)
            if rel not in keep:
                os.remove(os.path.join(dst, rel))


def unpack_aars():
    aars = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        if not os.path.exists(os.path.join(out, '.done')):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            open(os.path.join(out, '.done'), 'w').close()
        stamp = os.path.join(T, 'classes', '.aar', name)
        if not os.path.exists(stamp):
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith('.class') or n.endswith('.kotlin_module') or (n.startswith('META-INF/services/') and not n.endswith('/')):
                                z.extract(n, os.path.join(T, 'classes'))
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
        aars.append(out)
    return aars


def framework_attrs():
    """Names of the android: attributes that the API 29 framework knows."""
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', out))


def rewrite_res(src, dst, known_attrs, navigation):
    """Copies one res/ folder into dst with the rewrites that aapt 1 needs."""
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        q = re.search(r'-v(\d+)(-|$)', folder)
        if q and int(q.group(1)) >= 31:
            continue
        target_folder = 'xml' + folder[len('navigation'):] if folder.startswith('navigation') else folder
        for f in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, f)
            out = os.path.join(dst, target_folder, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            if folder.startswith('navigation'):
                navigation.append(f[:-4])
            text = text.replace('@navigation/', '@xml/')
            for name, value in macros.items():
                text = text.replace('@macro/' + name, value)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            if folder.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr [^>]*name="android:\w+"[^>]*>',
                              lambda m: re.sub(r'\s*format="[^"]*"', '', m.group(0)), text)
                text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

                # A framework attribute newer than API 29 becomes an app attribute whose R field keeps its name.
                def attr_in_styleable(m):
                    a = m.group(1)
                    return m.group(0) if a in known_attrs else '<attr name="android_%s" format="float"' % a
                text = re.sub(r'<attr name="android:(\w+)"', attr_in_styleable, text)
                text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                              lambda m: m.group(0) if m.group(1) in known_attrs else '', text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
                text = re.sub(r'\s+android:(\w+)="[^"]*"',
                              lambda m: m.group(0) if m.group(1) in known_attrs else '', text)
            open(out, 'w', encoding='utf-8').write(text)


def compile_resources(aars):
    known = framework_attrs()
    res = os.path.join(T, 'res')
    shutil.rmtree(res, ignore_errors=True)
    navigation = []
    dirs, packages = [], []
    rewrite_res('src/main/res', os.path.join(res, 'app'), known, navigation)
    dirs.append(os.path.join(res, 'app'))
    for aar in aars:
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        if os.path.isdir(os.path.join(aar, 'res')) and os.listdir(os.path.join(aar, 'res')):
            d = os.path.join(res, os.path.basename(aar))
            rewrite_res(os.path.join(aar, 'res'), d, known, [])
            dirs.append(d)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'app.ap_'),
           '--extra-packages', ':'.join(packages)]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    for d in dirs:
        cmd += ['-S', d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    if navigation:
        # aapt 1 has no navigation type: the graphs are compiled as xml, and R.navigation gets their ids.
        for r_java in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
            text = open(r_java, encoding='utf-8').read()
            fields = ''.join('        public static final int %s=%s;\n' % (n, re.search(
                r'public static final int %s=(0x[0-9a-f]+);' % n, text).group(1)) for n in navigation)
            text = re.sub(r'(public static final class xml \{)',
                          'public static final class navigation {\n%s    }\n    \\1' % fields, text, count=1)
            open(r_java, 'w', encoding='utf-8').write(text)


def main():
    # A path that ends in / leaves out its whole folder.
    excluded = set(x.strip() for x in ' '.join(sys.argv[2:]).replace(',', ' ').split() if x.strip())
    copy_sources(excluded)
    compile_resources(unpack_aars())


if __name__ == '__main__':
    main()
