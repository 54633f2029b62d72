# Build step: rewrites the unpacked AARs' resources that Debian's aapt (v1) rejects, since they were
# written for aapt2: <id name=x/>, android: attrs redeclared with a format in a declare-styleable,
# an attr twice in one styleable, and @id/x used where no @+id/x declares it.
import os, re, sys, glob
import xml.etree.ElementTree as ET
ET.register_namespace('android', 'http://schemas.android.com/apk/res/android')
for aar in glob.glob(os.path.join(sys.argv[1], '*')):
    res = os.path.join(aar, 'res')
    if not os.path.isdir(res):
        continue
    ids = set()
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        ids.update(re.findall(r'@id/([A-Za-z0-9_]+)', text))
        if not os.path.basename(os.path.dirname(f)).startswith('values'):
            continue
        root = ET.fromstring(text)
        for el in list(root):
            if el.tag == 'id':
                el.tag = 'item'; el.set('type', 'id')
            if el.tag == 'declare-styleable':
                seen = set()
                for a in list(el):
                    n = a.get('name', '')
                    if n in seen:
                        el.remove(a); continue
                    seen.add(n)
                    if n.startswith('android:'):
                        a.attrib.pop('format', None)
                        for c in list(a): a.remove(c)
        ET.ElementTree(root).write(f, encoding='utf-8', xml_declaration=True)
    if ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'zz_declared_ids.xml'), 'w') as out:
            out.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
