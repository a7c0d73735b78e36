#!/usr/bin/env python3
"""Resolve the AndroidX/Coil dependency closure the way Gradle would (highest version wins,
strict ranges [x] read as x, type from <packaging>) and print flat <dependency> entries for pom.xml.
AAR-world groups are flattened (each entry excludes *:*); other groups (kotlin, kotlinx, guava...) are
emitted as plain entries at the highest version seen and Maven resolves their transitive jars itself.
Usage: tools/flatten_deps.py > deps.xml   (needs mvn; downloads poms to ~/.m2)"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
FLAT = lambda g: g.startswith('androidx.') or g in ('io.coil-kt', 'com.google.accompanist')
MAIN = """androidx.compose.runtime:runtime:1.7.6 androidx.compose.ui:ui:1.7.6 androidx.compose.foundation:foundation:1.7.6
androidx.compose.material3:material3:1.3.1 androidx.compose.material:material-icons-extended:1.7.6
androidx.compose.animation:animation:1.7.6 androidx.activity:activity-compose:1.9.3 androidx.activity:activity-ktx:1.9.3
androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7 androidx.lifecycle:lifecycle-runtime-compose:2.8.7
androidx.lifecycle:lifecycle-viewmodel-ktx:2.8.7 androidx.core:core-ktx:1.13.1
androidx.media3:media3-exoplayer:1.8.0 androidx.media3:media3-common:1.8.0 androidx.webkit:webkit:1.12.1
androidx.media3:media3-session:1.8.0 androidx.media3:media3-exoplayer-hls:1.8.0 androidx.media3:media3-ui:1.8.0
io.coil-kt:coil-compose:2.7.0""".split()
TEST = """androidx.compose.ui:ui-test-junit4:1.7.6 androidx.test:core:1.7.0 androidx.test:monitor:1.8.0
androidx.test.espresso:espresso-idling-resource:3.7.0
androidx.test.ext:junit:1.3.0""".split()

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]

def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(coords, typ='pom'):
    need = [c for c in coords if typ != 'pom' or not os.path.exists(pom_path(*c))]
    if not need: return
    deps = ''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>{typ}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in need)
    d = tempfile.mkdtemp()
    open(f'{d}/pom.xml', 'w').write(f'<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        f'<artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', f'{d}/pom.xml', 'dependency:resolve', '-Dmaven.repo.local=' + M2],
                       capture_output=True, text=True)
    if r.returncode and typ == 'pom':
        sys.stderr.write(r.stdout[-3000:]); sys.exit(1)

NS = '{http://maven.apache.org/POM/4.0.0}'
def parse(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    t = lambda e, n: (e.findtext(NS + n) or e.findtext(n) or '').strip()
    pack = t(root, 'packaging') or 'jar'
    out = []
    deps = root.find(NS + 'dependencies')
    for d in (deps if deps is not None else []):
        if t(d, 'scope') in ('test', 'provided', 'system') or t(d, 'optional') == 'true': continue
        dv = t(d, 'version')
        if dv.startswith('${'):
            dv = {'${project.version}': v}.get(dv, dv)
        m = re.fullmatch(r'\[([^,\]]+)(?:,\s*\1)?\]', dv)
        if m: dv = m.group(1)
        m = re.fullmatch(r'\[([^,\]]+),[^\]]*[\])]', dv)
        if m: dv = m.group(1)
        out.append((t(d, 'groupId'), t(d, 'artifactId'), dv))
    return pack, out

def closure(roots, sel):
    seen, stack, ext = set(), list(roots), {}
    while stack:
        g, a, _ = stack.pop()
        if (g, a) in seen: continue
        seen.add((g, a))
        for dg, da, dv in deps_of[(g, a, sel[(g, a)])]:
            if FLAT(dg): stack.append((dg, da, dv))
            else: ext[(dg, da)] = max(ext.get((dg, da), dv), dv, key=vkey)
    return seen, ext

sel, deps_of, pack_of = {}, {}, {}
def add(g, a, v):
    if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)]): sel[(g, a)] = v; return True
    return False
roots = [tuple(c.split(':')) for c in MAIN + TEST]
for c in roots: add(*c)
while True:
    todo = [(g, a, v) for (g, a), v in sel.items() if (g, a, v) not in deps_of]
    if not todo: break
    fetch(todo)
    for c in todo:
        pack_of[c], deps_of[c] = parse(*c)
        for dg, da, dv in deps_of[c]:
            if FLAT(dg): add(dg, da, dv)
main_set, main_ext = closure([tuple(c.split(':')) for c in MAIN], sel)
all_set, all_ext = closure(roots, sel)
ent = []
for (g, a) in sorted(all_set):
    v = sel[(g, a)]; p = pack_of[(g, a, v)]
    typ = 'aar' if p == 'aar' else 'jar'
    scope = '' if (g, a) in main_set else '<scope>test</scope>'
    ent.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
               f"<type>{typ}</type>{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
for (g, a), v in sorted(all_ext.items()):
    v = max(v, all_ext[(g, a)], key=vkey)
    scope = '' if (g, a) in main_ext else '<scope>test</scope>'
    ent.append(f"<!-- needs external {g}:{a}:{v} {scope and '(test)'} -->")
print('\n'.join(ent))
