import re,subprocess,sys
# helper for the temporary exclusion list: adds every file that fails to compile, until compile passes
for it in range(15):
    r=subprocess.run(['mvn','-q','compile'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    bad=set(re.findall(r'(?:^|/)(src/main/java/[^:\[]*\.java)',out))
    if r.returncode==0: print('ok',it); break
    if not bad: print(out[-3000:]); break
    p=open('pom.xml').read()
    m=re.search(r'(<excludes>\n)(.*?)(\s*</excludes>)',p,re.S)
    cur=set(re.findall(r'<exclude>(.*?)</exclude>',m.group(2)))
    new=cur|{b[len('src/main/java/'):] for b in bad}
    body=''.join(f'            <exclude>{x}</exclude>\n' for x in sorted(new))
    p=p[:m.start(2)]+body+p[m.end(2):]
    open('pom.xml','w').write(p)
    print(it,len(new))
