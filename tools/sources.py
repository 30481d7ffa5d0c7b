#!/usr/bin/env python3
"""Builds a module's source trees as links: target/src (main) and target/test-src (tests).

usage: sources.py <phone|wear> <target/src>
The watch app's files of the first commit sit in src/main/java under WEAR_ROOTS; what the watch app adds sits in
src/wear/java. Everything else in src/main/java, with the outside stand-ins of stubs/java, is the phone module.
Paths listed in tools/not-compiled.txt (relative to the project root, a folder or a file) are left out.
"""
import os, shutil, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN = 'src/main/java'
WEAR_ROOTS = ['com/telmefen/imuthootwear', 'app/coroutine', 'app/di', 'app/icons', 'app/loans', 'app/network',
              'app/pagelist', 'app/session', 'app/state2', 'app/ui', 'app/wear', 'ui/home', 'ui/pointer', 'E', 'H2',
              'bundle', 'delta', 'executor']
WEAR_TESTS = ['com/telmefen/imuthootwear']


def not_compiled():
    """The listed paths, less those under the prefixes of the PROBE environment variable (comma-separated), which
    a developer sets to try a part against the build without taking it off the list."""
    probe = [p.rstrip('/') for p in os.environ.get('PROBE', '').split(',') if p]
    out = []
    with open(os.path.join(ROOT, 'tools/not-compiled.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line and not any(line.rstrip('/') == p or line.startswith(p + '/') for p in probe):
                out.append(line.rstrip('/'))
    return out


def walk(base, roots=None, skip=()):
    """(relative path inside base, project-relative path) of the .java/.kt files under base."""
    top = os.path.join(ROOT, base)
    for r in roots or ['']:
        start = os.path.join(top, r)
        if os.path.isfile(start):
            yield r, os.path.join(base, r)
            continue
        for d, _, files in os.walk(start):
            for n in files:
                if n.endswith(('.java', '.kt')):
                    rel = os.path.relpath(os.path.join(d, n), top)
                    if not any(rel == s or rel.startswith(s + '/') for s in skip):
                        yield rel, os.path.join(base, rel)


def link_tree(dest, entries, excluded):
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    os.makedirs(dest)
    n = 0
    for rel, proj in entries:
        if any(proj == e or proj.startswith(e + '/') for e in excluded):
            continue
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if os.path.exists(out):
            sys.exit(f'sources.py: {rel} stands twice')
        os.symlink(os.path.join(ROOT, proj), out)
        n += 1
    return n


def main():
    module, dest = sys.argv[1], sys.argv[2]
    excluded = not_compiled()
    if module == 'wear':
        main_files = list(walk(MAIN, WEAR_ROOTS)) + list(walk('src/wear/java'))
        test_files = list(walk('src/test/java', WEAR_TESTS)) + list(walk('stubs/server/java'))
    else:
        main_files = list(walk(MAIN, skip=WEAR_ROOTS)) + list(walk('stubs/java'))
        test_files = list(walk('src/test/java', skip=WEAR_TESTS)) + list(walk('stubs/server/java'))
    n = link_tree(dest, main_files, excluded)
    t = link_tree(os.path.join(os.path.dirname(dest), 'test-src'), test_files, excluded)
    print(f'sources.py: {module}: {n} main and {t} test files in the build')


if __name__ == '__main__':
    main()
