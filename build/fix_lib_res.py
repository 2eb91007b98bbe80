#!/usr/bin/env python3
"""Rewrites library (aar) res/ folders on a copy so that Debian's aapt v1 (API 29 framework) takes them.

Usage:
  python3 fix_lib_res.py OUT_DIR RES_DIR [RES_DIR ...]
    [--framework /usr/share/android-framework-res/framework-res.apk]

Each RES_DIR (an aar's res/ folder) is copied to OUT_DIR/<n>-<name>/ (n = its position, name = the
folder above res/), in the order given, and rewritten there:
  - <id name="x"/>                    -> <item type="id" name="x"/>
  - <macro name="m">v</macro>         -> dropped; every @macro/m is replaced by v (macros of all dirs)
  - <dimen name="d">30%</dimen>       -> <item name="d" type="dimen" format="fraction">30%</item>
  - layout files: @id/x               -> @+id/x (forward references)
  - folders with a -v30 or higher qualifier are dropped (they need API 30+ framework resources)
  - android: attributes the API 29 framework lacks (android:lStar, ...) are dropped from style items,
    from attributes in XML files and from declare-styleables; a declare-styleable that lists the same
    attribute twice, or that gives an android: attribute a format again (android:translationX/Y/Z in
    constraintlayout's Transform), loses them too.
The styleable attributes dropped are listed in OUT_DIR/dropped_styleable_attrs.json as
  {"<n>-<name>": {"Styleable": ["android:lStar", ...]}}
so that a later step can put them back into the generated R.java (with the ids of android.R.attr).
Prints the output folders, one a line, in order (pass them to aapt as -S, after the app's res).
"""
import json, os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def framework_attrs(apk):
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def api_of(folder):
    for q in folder.split('-')[1:]:
        m = re.fullmatch(r'v(\d+)', q)
        if m:
            return int(m.group(1))
    return 0


MACRO_RE = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def collect_macros(res_dirs):
    macros = {}
    for d in res_dirs:
        for sub in os.listdir(d):
            if not sub.startswith('values'):
                continue
            for f in os.listdir(os.path.join(d, sub)):
                if f.endswith('.xml'):
                    t = open(os.path.join(d, sub, f), encoding='utf-8').read()
                    for n, v in MACRO_RE.findall(t):
                        macros[n] = v.strip()
    # macros may name other macros
    for _ in range(5):
        for n, v in list(macros.items()):
            macros[n] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    return macros


def sub_macros(t, macros):
    return re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)] if m.group(1) in macros else m.group(0), t)


def fix_values(t, known, dropped, key):
    t = MACRO_RE.sub('', t)
    t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>',
               r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    # style items naming framework attributes API 29 lacks
    def item(m):
        return '' if m.group(1) not in known else m.group(0)
    t = re.sub(r'<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)', item, t, flags=re.S)

    # declare-styleables
    def styleable(m):
        name, body = m.group(1), m.group(2)
        seen = set()

        def attr(a):
            an = a.group(1)
            drop = False
            if an.startswith('android:') and an[8:] not in known:
                drop = True
            # an android: attribute given a format again (constraintlayout's Transform:
            # android:translationX/Y/Z) is a redefinition for aapt v1
            if an.startswith('android:') and 'format=' in a.group(0).split('>', 1)[0]:
                drop = True
            if an in seen:
                drop = True
            seen.add(an)
            if drop:
                dropped.setdefault(key, {}).setdefault(name, [])
                if an not in dropped[key][name]:
                    dropped[key][name].append(an)
                return ''
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*?\bname="([\w:]+)"[^>]*?(?:/>|>.*?</attr>)', attr, body, flags=re.S)
        return '<declare-styleable name="%s">%s</declare-styleable>' % (name, body)
    t = re.sub(r'<declare-styleable\s+name="([^"]+)"\s*>(.*?)</declare-styleable>', styleable, t, flags=re.S)
    return t


def fix_file(t, known, is_layout):
    def attr(m):
        return '' if m.group(1) not in known else m.group(0)
    t = re.sub(r'\s+android:(\w+)="[^"]*"', attr, t)
    if is_layout:
        t = t.replace('"@id/', '"@+id/')
    return t


def main(argv):
    args = argv[1:]
    fw = FRAMEWORK
    if '--framework' in args:
        i = args.index('--framework')
        fw = args[i + 1]
        del args[i:i + 2]
    if len(args) < 2:
        print(__doc__)
        return 2
    out, dirs = args[0], [d.rstrip('/') for d in args[1:]]
    known = framework_attrs(fw)
    macros = collect_macros(dirs)
    dropped = {}
    os.makedirs(out, exist_ok=True)
    outs = []
    for n, d in enumerate(dirs):
        label = os.path.basename(os.path.dirname(os.path.abspath(d))) if os.path.basename(d) == 'res' else os.path.basename(d)
        key = '%03d-%s' % (n, label)
        dest = os.path.join(out, key)
        if os.path.exists(dest):
            shutil.rmtree(dest)
        os.makedirs(dest)
        for sub in sorted(os.listdir(d)):
            src = os.path.join(d, sub)
            if not os.path.isdir(src) or api_of(sub) >= 30:
                continue
            os.makedirs(os.path.join(dest, sub))
            for f in os.listdir(src):
                sp, dp = os.path.join(src, f), os.path.join(dest, sub, f)
                if not f.endswith('.xml'):
                    shutil.copyfile(sp, dp)
                    continue
                t = open(sp, encoding='utf-8').read()
                t = sub_macros(t, macros)
                if sub.startswith('values'):
                    t = fix_values(t, known, dropped, key)
                else:
                    t = fix_file(t, known, sub.startswith('layout'))
                open(dp, 'w', encoding='utf-8').write(t)
        outs.append(dest)
    with open(os.path.join(out, 'dropped_styleable_attrs.json'), 'w') as f:
        json.dump(dropped, f, indent=1, sort_keys=True)
    for o in outs:
        print(o)
    return 0


if __name__ == '__main__':
    sys.exit(main(sys.argv))
