#!/usr/bin/env python3
"""Fails unless every resource that res/ defines (defined.txt, from public-from-r.py) has in
resources.ap_ the id that the committed R.java gives it.
usage: check-ids.py R.java APK defined.txt"""
import re, subprocess, sys
rjava, apk, deflist = sys.argv[1], sys.argv[2], sys.argv[3]
want = {}
cls = None
for line in open(rjava, encoding='utf-8'):
    for tok in re.finditer(r'class\s+(\w+)|public static int (\w+)\s*=\s*(\d+)\s*;', line):
        if tok.group(1): cls = tok.group(1)
        elif cls != 'styleable': want[(cls, tok.group(2))] = int(tok.group(3))
dump = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
have = {}
for m in re.finditer(r'spec resource 0x([0-9a-f]{8}) [\w.]+:(\w+)/([\w.]+):', dump):
    have[(m.group(2), m.group(3).replace('.', '_'))] = int(m.group(1), 16)
defined = [tuple(l.strip().split('/', 1)) for l in open(deflist) if l.strip()]
bad = [(k, want[k], have.get(k)) for k in defined if have.get(k) != want[k]]
for k, v, h in bad:
    print('MISMATCH %s/%s: R.java 0x%08x, apk %s' % (k[0], k[1], v, '0x%08x' % h if h else 'missing'))
print('check-ids: %d resources defined in res/, %d match R.java, %d mismatches' % (len(defined), len(defined) - len(bad), len(bad)))
sys.exit(1 if bad else 0)
