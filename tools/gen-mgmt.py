#!/usr/bin/env python3
"""Run by hand after a dependency change (not part of the build): rewrites the MANAGED block of pom.xml so that
Maven resolves Google's POMs the way Gradle would.

- an artifact that a POM asks for as a jar but that exists only as an AAR is managed, as a jar, to system scope
  on tools/empty.jar (the aar-typed reference supplies the classes);
- an artifact with clashing exact ranges, or one that Maven resolves lower than some POM asks for, is pinned
  (as jar and as aar) to the highest version asked for, as Gradle picks it.
Loops over `mvn dependency:tree` until it resolves and nothing is resolved below what was asked for.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, 'pom.xml')
START, END = '<!-- MANAGED (tools/gen-mgmt.py writes the lines between these markers) -->', '<!-- END MANAGED -->'
SKIP = {'org.jetbrains.kotlin:kotlin-stdlib', 'org.jetbrains.kotlin:kotlin-stdlib-common',
        'org.jetbrains.kotlin:kotlin-stdlib-jdk7', 'org.jetbrains.kotlin:kotlin-stdlib-jdk8',
        'org.robolectric:nativeruntime-dist-compat', 'com.google.errorprone:error_prone_annotations',
        'org.jspecify:jspecify'}


def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        out.append((0, int(p), '') if p.isdigit() else (-1, 0, p))
    return out


def read_state():
    pinned, aar_only = {}, {}
    text = open(POM).read()
    block = text[text.index(START) + len(START):text.index(END)]
    for m in re.finditer(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>'
                         r'(<type>aar</type>)?(<scope>system</scope>)?', block):
        ga = m.group(1) + ':' + m.group(2)
        if m.group(5):
            aar_only[ga] = m.group(3)
        else:
            pinned[ga] = m.group(3)
    return pinned, aar_only


def write_state(pinned, aar_only):
    lines = []
    for ga in sorted(set(pinned) | set(aar_only)):
        g, a = ga.split(':')
        if ga in pinned:
            v = pinned[ga]
            lines.append(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                         f'<type>aar</type></dependency>')
        if ga in aar_only:
            v = pinned.get(ga, aar_only[ga])
            lines.append(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                         f'<scope>system</scope><systemPath>${{root.dir}}/tools/empty.jar</systemPath></dependency>')
        elif ga in pinned:
            lines.append(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                         f'<version>{pinned[ga]}</version></dependency>')
    text = open(POM).read()
    i, j = text.index(START) + len(START), text.index(END)
    open(POM, 'w').write(text[:i] + '\n' + '\n'.join(lines) + '\n      ' + text[j:])


def main():
    for round_ in range(200):
        pinned, aar_only = read_state()
        p = subprocess.run(['mvn', '-q', '-B', 'dependency:tree', '-Dverbose', '-DoutputFile=target/vtree.txt',
                            '-DappendOutput=false'], cwd=ROOT, capture_output=True, text=True)
        if p.returncode == 0:
            p = subprocess.run(['mvn', '-q', '-B', '-U', 'dependency:resolve'], cwd=ROOT, capture_output=True, text=True)
            m = re.search(r'could not be resolved: (.*?): (?:Could not find|[\w.\-]+:[\w.\-]+:\w+:[\w.\-]+ was not)',
                          p.stdout + p.stderr)
            if m:
                p = subprocess.CompletedProcess(p.args, 1, ''.join(
                    f'Could not find artifact {x.strip()} ' for x in m.group(1).split(',')), '')
            else:
                p = subprocess.run(['mvn', '-q', '-B', 'dependency:tree', '-Dverbose',
                                    '-DoutputFile=target/vtree.txt', '-DappendOutput=false'],
                                   cwd=ROOT, capture_output=True, text=True)
        out = p.stdout + p.stderr
        changed = False
        m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', out)
        if m:
            asked = re.findall(r'([\w.\-]+):([\w.\-]+):(?:aar|jar):\[([^,\]]+)', m.group(1))
            for g, a, v in asked:
                ga = g + ':' + a
                if ga not in pinned or vkey(v) > vkey(pinned[ga]):
                    pinned[ga] = v
                    changed = True
        for g, a, v in re.findall(r'Could not find artifact ([\w.\-]+):([\w.\-]+):jar:([\w.\-]+)', out):
            ga = g + ':' + a
            if ga not in aar_only:
                aar_only[ga] = v
                changed = True
        for g, a, v in re.findall(r'Could not find artifact ([\w.\-]+):([\w.\-]+):aar:([\w.\-]+)', out):
            print(f'gen-mgmt: {g}:{a}:{v} (aar) is not served: choose a served version in the module pom')
        for g, a, v in re.findall(r'Failure to find ([\w.\-]+):([\w.\-]+):jar:([\w.\-]+)', out):
            ga = g + ':' + a
            if ga not in aar_only:
                aar_only[ga] = v
                changed = True
        if p.returncode != 0 and not changed:
            sys.stdout.write(out[-4000:])
            sys.exit('gen-mgmt: an error it does not handle')
        if p.returncode == 0:
            # Gradle takes the highest version asked for: pin where Maven took a lower one.
            asked = {}
            for mod in ('phone', 'wear'):
                path = os.path.join(ROOT, mod, 'target', 'vtree.txt')
                if not os.path.exists(path):
                    continue
                for line in open(path):
                    for g, a, t, v in re.findall(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom):([\w.\-]+):', line):
                        ga = g + ':' + a
                        if ga in SKIP:
                            continue
                        asked.setdefault(ga, set()).add(v)
                    for g, a, v in re.findall(r'([\w.\-]+):([\w.\-]+):(?:jar|aar):[\w.\-]+:\w+ - omitted for conflict with ([\w.\-]+)', line):
                        asked.setdefault(g + ':' + a, set()).add(v)
            for ga, vs in asked.items():
                top = max(vs, key=vkey)
                if len(vs) > 1 and pinned.get(ga) != top and (ga not in pinned or vkey(top) > vkey(pinned[ga])):
                    pinned[ga] = top
                    changed = True
        if not changed:
            print(f'gen-mgmt: stable after {round_} rounds, {len(pinned)} pinned, {len(aar_only)} AAR-only')
            return
        write_state(pinned, aar_only)
        print(f'gen-mgmt: round {round_}: {len(pinned)} pinned, {len(aar_only)} AAR-only', flush=True)


if __name__ == '__main__':
    main()
