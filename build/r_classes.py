#!/usr/bin/env python3
"""Writes the R classes from aapt's merged symbol table, as the Android build does: com.talravan's R
with every symbol, and each library package's R with the symbols of its own R.txt, at the merged
values. The android: attributes that build/fix_lib_res.py dropped from the libraries'
declare-styleables (aapt v1 knows only API 29's attributes) are put back first, because library
bytecode reads fields such as R.styleable.ColorStateListItem_android_lStar: each styleable's int[]
gets their real ids (from android-all's android.R$attr), sorted as aapt sorts them, and its index
fields are renumbered to match.

Usage: python3 r_classes.py MERGED_R_TXT DROPPED_JSON ANDROID_ALL_JAR OUT_DIR APP_PACKAGE [PACKAGE=R_TXT ...]"""
import json, os, re, subprocess, sys
from collections import defaultdict

merged_txt, dropped_json, android_all, out_dir, app_pkg = sys.argv[1:6]
libs = [a.split('=', 1) for a in sys.argv[6:]]

values = {}            # (type, name) -> int or list of ints
for line in open(merged_txt):
    kind, typ, name, val = line.rstrip('\n').split(' ', 3)
    values[(typ, name)] = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', val)] if kind == 'int[]' else int(val, 0)

dropped = defaultdict(set)
if os.path.exists(dropped_json):
    for per_dir in json.load(open(dropped_json)).values():
        for styleable, attrs in per_dir.items():
            dropped[styleable].update(a.split(':', 1)[1] for a in attrs)
if dropped:
    javap = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$attr'],
                           capture_output=True, text=True, check=True).stdout
    attr_ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', javap)}
    for styleable, attrs in dropped.items():
        old = values.get(('styleable', styleable))
        if not isinstance(old, list):
            continue
        extra = {attr_ids[a]: a for a in attrs if a in attr_ids and attr_ids[a] not in old}
        new = sorted(old + list(extra))
        values[('styleable', styleable)] = new
        prefix = styleable + '_'
        for (typ, name), v in list(values.items()):
            if typ == 'styleable' and name.startswith(prefix) and isinstance(v, int) and v < len(old):
                values[(typ, name)] = new.index(old[v])
        for i, a in extra.items():
            values[('styleable', prefix + 'android_' + a)] = new.index(i)


def write(pkg, symbols):
    by_type = defaultdict(list)
    for typ, name in symbols:
        if (typ, name) in values:
            by_type[typ].append(name)
    lines = ['package %s;' % pkg, '', '/** Written by build/r_classes.py from aapt\'s symbols. */',
             'public final class R {']
    for typ in sorted(by_type):
        lines.append('  public static final class %s {' % typ)
        for name in sorted(set(by_type[typ])):
            v = values[(typ, name)]
            if isinstance(v, list):
                lines.append('    public static final int[] %s = { %s };' % (name, ', '.join('0x%08x' % x for x in v)))
            else:
                lines.append('    public static final int %s = 0x%x;' % (name, v) if typ != 'styleable' else
                             '    public static final int %s = %d;' % (name, v))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_dir, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


write(app_pkg, list(values))
done = {app_pkg}
for pkg, txt in libs:
    if pkg in done:
        continue
    done.add(pkg)
    syms = []
    for line in open(txt):
        parts = line.split(' ', 3)
        if len(parts) >= 3:
            syms.append((parts[1], parts[2]))
    for styleable in {n for t, n in syms if t == 'styleable' and n in dropped}:
        syms += [('styleable', styleable + '_android_' + a) for a in dropped[styleable]]
    write(pkg, syms)
