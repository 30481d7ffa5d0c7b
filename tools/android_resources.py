#!/usr/bin/env python3
"""Android resources without the Android SDK: unpacks the AARs that Maven resolved, rewrites their resources for
Debian's aapt 1, runs aapt once, writes the R classes and Robolectric's test_config.properties.

usage: android_resources.py --target DIR --manifest FILE --res DIR[,DIR] --assets DIR --framework framework-res.apk
"""
import argparse, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

OUT_R = 'generated-sources/r'


def log(msg):
    print('android_resources: ' + msg)


def aar_key(path):
    parts = path.split(os.sep)
    # .../<group path>/<artifact>/<version>/<artifact>-<version>.aar
    return f'{parts[-3]}-{parts[-2]}'


def unpack(aars, target):
    classes = os.path.join(target, 'classes')
    stamps = os.path.join(classes, 'META-INF', 'aar-classes')
    os.makedirs(stamps, exist_ok=True)
    dirs = []
    for aar in aars:
        key = aar_key(aar)
        d = os.path.join(target, 'android', 'aars', key)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
        stamp = os.path.join(stamps, key)
        if not os.path.exists(stamp):
            jars = [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar'))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.startswith('META-INF/') and not n.endswith('.kotlin_module') and \
                                    not n.startswith('META-INF/services/'):
                                continue
                            z.extract(n, classes)
            open(stamp, 'w').close()
        dirs.append((key, d))
    return dirs


# ---------------------------------------------------------------- framework symbols

def framework_public(apk, cache):
    if os.path.exists(cache):
        with open(cache) as f:
            return set(f.read().split())
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r'spec resource 0x\w+ android:(\w+)/(\w+): flags=0x40000000', out):
        names.add(m.group(1) + '/' + m.group(2))
    with open(cache, 'w') as f:
        f.write('\n'.join(sorted(names)))
    return names


# ---------------------------------------------------------------- rewriting library resources for aapt 1

API_DIR = re.compile(r'-v(\d+)$')


def keep_dir(name):
    m = API_DIR.search(name)
    return not (m and int(m.group(1)) >= 30)


def rewrite_values(text, public, macros, state):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # macros: remember and remove
    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
        macros[m.group(1)] = m.group(2).strip()
    text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    # android: attrs redeclared in styleables with a format
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    # percent dimens
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    # android:attributes unknown to API 29
    def attr_ref(m):
        name = m.group(1)
        if 'attr/' + name in public:
            return m.group(0)
        if not state.get('declared_' + name):
            state['declared_' + name] = True
            state.setdefault('new_attrs', []).append(name)
        return f'<attr name="android_{name}"'
    text = re.sub(r'<attr name="android:(\w+)"', attr_ref, text)

    def item(m):
        name = m.group(1)
        return m.group(0) if 'attr/' + name in public else ''
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>', item, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>', item, text)
    return text


def rewrite_xml(text, public, macros):
    text = re.sub(r'"@id/', '"@+id/', text)

    def attr(m):
        return m.group(0) if 'attr/' + m.group(1) in public else ''
    text = re.sub(r'\s+android:(\w+)="[^"]*"', attr, text)
    for name, value in macros.items():
        text = text.replace(f'@macro/{name}', value)
    return text


def extract_aapt_attrs(path, text, counter):
    """Moves each <aapt:attr name="x"> inline resource into a file of its own and refers to it."""
    base = os.path.splitext(os.path.basename(path))[0]
    folder = os.path.dirname(path)
    kind = os.path.basename(folder).split('-')[0]
    pat = re.compile(r'<aapt:attr name="([^"]+)"\s*>(.*?)</aapt:attr>', re.S)
    while True:
        m = pat.search(text)
        if not m:
            break
        counter[0] += 1
        inner = m.group(2).strip()
        tag = re.match(r'<([\w.:]+)', inner).group(1)
        sub_kind = 'drawable' if tag in ('vector', 'shape', 'selector', 'layer-list', 'bitmap', 'animated-vector',
                                         'gradient') else kind
        if tag in ('objectAnimator', 'set', 'animator', 'propertyValuesHolder'):
            sub_kind = 'animator'
        if tag in ('pathInterpolator',):
            sub_kind = 'interpolator'
        name = f'{base}__{counter[0]}'
        if 'xmlns:android' not in inner:
            inner = inner.replace(f'<{tag}', f'<{tag} xmlns:android="http://schemas.android.com/apk/res/android"', 1)
        out_dir = os.path.join(os.path.dirname(folder), sub_kind)
        os.makedirs(out_dir, exist_ok=True)
        with open(os.path.join(out_dir, name + '.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + inner)
        # the attribute takes the new resource; the element loses the aapt:attr child
        elem_start = text.rfind('<', 0, m.start())
        while text[elem_start + 1] == '/' or text[elem_start:elem_start + 9] == '<aapt:att':
            elem_start = text.rfind('<', 0, elem_start)
        text = text[:m.start()] + text[m.end():]
        open_end = text.find('>', elem_start)
        closing = text[open_end - 1] == '/'
        at = open_end - 1 if closing else open_end
        text = text[:at] + f' {m.group(1)}="@{sub_kind}/{name}"' + text[at:]
    return text


def copy_library_res(key, aar_dir, dest_root, public, macros, state):
    src = os.path.join(aar_dir, 'res')
    if not os.path.isdir(src):
        return None
    dest = os.path.join(dest_root, key)
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    counter = [0]
    values_files = []
    for folder in sorted(os.listdir(src)):
        if not keep_dir(folder):
            continue
        for n in sorted(os.listdir(os.path.join(src, folder))):
            p = os.path.join(src, folder, n)
            out = os.path.join(dest, folder, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if n.endswith('.xml'):
                with open(p, encoding='utf-8') as f:
                    text = f.read()
                if folder.startswith('values'):
                    values_files.append((out, text))
                    continue
                if 'aapt:attr' in text:
                    text = extract_aapt_attrs(out, text, counter)
                text = rewrite_xml(text, public, macros)
                with open(out, 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copyfile(p, out)
    for out, text in values_files:
        text = rewrite_values(text, public, macros, state)
        with open(out, 'w', encoding='utf-8') as f:
            f.write(text)
    return dest if os.path.isdir(dest) else None


def expand_macros(dirs, macros):
    if not macros:
        return
    for d in dirs:
        for p in glob.glob(os.path.join(d, '**', '*.xml'), recursive=True):
            with open(p, encoding='utf-8') as f:
                text = f.read()
            if '@macro/' in text:
                for name, value in macros.items():
                    text = text.replace(f'@macro/{name}', value)
                with open(p, 'w', encoding='utf-8') as f:
                    f.write(text)


def stage_navigation(res, dest):
    """aapt 1 knows no res/navigation: a copy of the app's res with the graphs under xml/ (and public
    type="navigation" as type="xml"). Returns the folder to hand to aapt and the graphs' names."""
    if not os.path.isdir(os.path.join(res, 'navigation')):
        return res, set()
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    shutil.copytree(res, dest)
    names = set()
    for folder in os.listdir(dest):
        if folder == 'navigation' or folder.startswith('navigation-'):
            target = os.path.join(dest, 'xml' + folder[len('navigation'):])
            os.makedirs(target, exist_ok=True)
            for n in os.listdir(os.path.join(dest, folder)):
                names.add(os.path.splitext(n)[0])
                shutil.move(os.path.join(dest, folder, n), os.path.join(target, n))
            os.rmdir(os.path.join(dest, folder))
    for p in glob.glob(os.path.join(dest, 'values*', '*.xml')):
        with open(p, encoding='utf-8') as f:
            text = f.read()
        if 'type="navigation"' in text:
            with open(p, 'w', encoding='utf-8') as f:
                f.write(text.replace('type="navigation"', 'type="xml"'))
    return dest, names


# ---------------------------------------------------------------- R classes

def read_symbols(path):
    rows = []
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                rows.append(parts)
    return rows


def write_r(package, rows, dest, final):
    classes = {}
    for jtype, rtype, name, value in rows:
        classes.setdefault(rtype, []).append((jtype, name, value.strip()))
    mod = 'public static final ' if final else 'public static '
    lines = [f'package {package};', '', 'public final class R {']
    for rtype in sorted(classes):
        lines.append(f'  public static final class {rtype} {{')
        for jtype, name, value in classes[rtype]:
            lines.append(f'    {mod}{jtype} {name} = {value};')
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(dest, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def manifest_package(path):
    with open(path, encoding='utf-8') as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--target')
    ap.add_argument('--manifest')
    ap.add_argument('--res')
    ap.add_argument('--assets')
    ap.add_argument('--framework')
    a = ap.parse_args()
    target = os.path.abspath(a.target)
    android = os.path.join(target, 'android')
    with open(os.path.join(android, 'aars.txt')) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p.endswith('.aar')]
    libs = unpack(aars, target)
    public = framework_public(a.framework, os.path.join(android, 'framework-public.txt'))

    # A stamp of the inputs: nothing to do when neither the app's resources nor the libraries changed.
    app_res = [r for r in a.res.split(',') if r]
    h = hashlib.sha1()
    for item in aars + [a.manifest, a.framework, __file__]:
        h.update(item.encode())
        if os.path.isfile(item):
            h.update(str(os.path.getmtime(item)).encode())
    for top in app_res + [a.assets]:
        for p in sorted(glob.glob(os.path.join(top, '**'), recursive=True)):
            if os.path.isfile(p):
                h.update(p.encode())
                h.update(str(os.path.getmtime(p)).encode())
    stamp = os.path.join(android, 'stamp')
    r_dir = os.path.join(target, OUT_R)
    if os.path.exists(stamp) and open(stamp).read() == h.hexdigest() and os.path.isdir(r_dir):
        log('up to date')
        write_config(a, target)
        return

    res_root = os.path.join(android, 'res')
    macros, state = {}, {}
    lib_res = []
    for key, d in libs:
        r = copy_library_res(key, d, res_root, public, macros, state)
        if r:
            lib_res.append((key, d, r))
    expand_macros([r for _, _, r in lib_res], macros)
    if state.get('new_attrs'):
        extra = os.path.join(res_root, '_android_attrs', 'values')
        os.makedirs(extra, exist_ok=True)
        with open(os.path.join(extra, 'attrs.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join(f'  <attr name="android_{n}" format="reference|color|dimension|float|integer|boolean|string|enum"/>\n'
                                              for n in state['new_attrs']) + '</resources>\n')
        lib_res.append(('_android_attrs', None, os.path.join(res_root, '_android_attrs')))

    assets = a.assets if os.path.isdir(a.assets) else os.path.join(android, 'empty-assets')
    os.makedirs(assets, exist_ok=True)
    tmp_j = os.path.join(android, 'j')
    shutil.rmtree(tmp_j, ignore_errors=True)
    os.makedirs(tmp_j)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', a.manifest,
           '-I', a.framework, '-A', assets]
    nav_names = set()
    for i, r in enumerate(app_res):
        if os.path.isdir(r):
            staged, names = stage_navigation(r, os.path.join(android, 'app-res', str(i)))
            nav_names |= names
            cmd += ['-S', staged]
    for _, _, r in lib_res:
        cmd += ['-S', r]
    cmd += ['-J', tmp_j, '--output-text-symbols', android, '-F', os.path.join(android, 'resources.ap_')]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stderr)
        sys.exit('aapt failed')

    shutil.rmtree(r_dir, ignore_errors=True)
    rows = read_symbols(os.path.join(android, 'R.txt'))
    app_package = manifest_package(a.manifest)
    # aapt 1 has no navigation type: the graphs went in as xml, and R.navigation names them again.
    rows += [(j, 'navigation', n, v) for j, t, n, v in rows if t == 'xml' and n in nav_names]
    write_r(app_package, rows, r_dir, True)
    known = {(t, n): v for _, t, n, v in rows}
    zeroed = 0
    seen = {app_package}
    for key, d in libs:
        pkg = manifest_package(os.path.join(d, 'AndroidManifest.xml'))
        lib_txt = os.path.join(d, 'R.txt')
        if not pkg or pkg in seen or not os.path.exists(lib_txt) or os.path.getsize(lib_txt) == 0:
            continue
        seen.add(pkg)
        lib_rows = []
        for jtype, rtype, name, value in read_symbols(lib_txt):
            v = known.get((rtype, name))
            if v is None:
                zeroed += 1
                v = '{ }' if jtype == 'int[]' else '0'
            lib_rows.append((jtype, rtype, name, v))
        write_r(pkg, lib_rows, r_dir, False)
    log(f'{len(rows)} symbols for {app_package}, R classes for {len(seen) - 1} libraries, {zeroed} absent names as 0')
    write_config(a, target)
    with open(stamp, 'w') as f:
        f.write(h.hexdigest())


def write_config(a, target):
    android = os.path.join(target, 'android')
    folder = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.abspath(a.manifest)}\n')
        f.write(f'android_resource_apk={os.path.join(android, "resources.ap_")}\n')
        f.write(f'android_custom_package={manifest_package(a.manifest)}\n')


if __name__ == '__main__':
    main()
