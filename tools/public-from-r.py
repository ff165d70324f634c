#!/usr/bin/env python3
"""Pins every resource that src/main/res defines to its id in the committed R.java.
Writes OUT/public.xml (type ids 0x01<->0x04 swapped: aapt 1 needs attr as type 0x01, the committed
R.java has anim 0x01 and attr 0x04; tools/swap-type-ids.py swaps them back), OUT/ids.xml (an
<item type="id"> for each pinned id, which aapt 1 needs) and OUT/defined.txt (type/name per line,
read by check-ids.py). Fails when res/ defines a resource that R.java lacks.
usage: public-from-r.py R.java RES_DIR OUT_DIR"""
import os, re, sys
rjava, res, out = sys.argv[1:4]
ids, cls = {}, None
for line in open(rjava, encoding='utf-8'):
    for tok in re.finditer(r'class\s+(\w+)|public static int (\w+)\s*=\s*(\d+)\s*;', line):
        if tok.group(1): cls = tok.group(1)
        elif cls != 'styleable': ids[(cls, tok.group(2))] = int(tok.group(3))
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'array': 'array',
              'string-array': 'array', 'integer-array': 'array', 'attr': 'attr', 'drawable': 'drawable',
              'bool': 'bool', 'integer': 'integer', 'plurals': 'plurals'}
defined = set()
for d in sorted(os.listdir(res)):
    rtype = d.split('-')[0]
    for n in sorted(os.listdir(os.path.join(res, d))):
        p = os.path.join(res, d, n)
        text = open(p, encoding='utf-8', errors='replace').read() if n.endswith('.xml') else ''
        if rtype == 'values':
            for m in re.finditer(r'<(string-array|integer-array|[a-z]+)\s+[^>]*?name="([^"]+)"', text):
                tag, name = m.group(1), m.group(2)
                if tag == 'item':
                    t = re.search(r'type="(\w+)"', m.group(0))
                    if t: defined.add((t.group(1), name))
                elif tag in VALUE_TAGS and not name.startswith('android:'):
                    defined.add((VALUE_TAGS[tag], name.replace('.', '_')))
        else:
            defined.add((rtype, n.split('.')[0]))
        for m in re.finditer(r'@\+id/([A-Za-z0-9_]+)', text):
            defined.add(('id', m.group(1)))
missing = sorted(k for k in defined if k not in ids)
for t, n in missing: print('public-from-r: %s/%s is defined in res/ but not in R.java' % (t, n))
if missing: sys.exit(1)
SWAP = {0x01: 0x04, 0x04: 0x01}
def aapt_id(v):
    ty = (v >> 16) & 0xff
    return (v & 0xff00ffff) | (SWAP.get(ty, ty) << 16)
os.makedirs(out, exist_ok=True)
# R.java names use '_' where a style name has '.': give aapt the name as res/ spells it
spelled = {}
for d in os.listdir(res):
    if d.startswith('values'):
        for n in os.listdir(os.path.join(res, d)):
            for m in re.finditer(r'<style\s+name="([^"]+)"', open(os.path.join(res, d, n), encoding='utf-8').read()):
                spelled[('style', m.group(1).replace('.', '_'))] = m.group(1)
with open(os.path.join(out, 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for k in sorted(defined):
        f.write('  <public type="%s" name="%s" id="0x%08x" />\n' % (k[0], spelled.get(k, k[1]), aapt_id(ids[k])))
    f.write('</resources>\n')
with open(os.path.join(out, 'ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n in sorted(defined):
        if t == 'id': f.write('  <item type="id" name="%s" />\n' % n)
    f.write('</resources>\n')
with open(os.path.join(out, '..', '..', 'defined.txt'), 'w') as f:
    f.write(''.join('%s/%s\n' % k for k in sorted(defined)))
