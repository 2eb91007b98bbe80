// Runs at `initialize` (gmavenplus): makes the Android parts of the build that Maven lacks.
// 1. Each .aar dependency is unpacked under target/aar/; its classes.jar becomes the artifact's file
//    and goes on the class path. 2. target/app-src is laid out with the sources to compile: those of
//    src/main/java not listed in build/not-yet.txt, and stubs/ (target/test-src: the tests not listed there
//    as test/<path>). 3. aapt compiles src/main/res with the
//    aars' res/ (rewritten by build/fix_lib_res.py for aapt v1), with src/main/assets, into target/app.apk and build/r_classes.py
//    writes R.java for com.talravan and every library package. 4. Robolectric is pointed at that apk.
import java.nio.file.*
import java.util.zip.*
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def appSrc = new File(target, 'app-src')

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dest, e.name)
            if (e.directory) { out.mkdirs() } else {
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zf.getInputStream(e) }
            }
        }
    }
}

// 1. aars
def libs = []   // [package, resDir]
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) { unzip(a.file, dir) }
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {
        new ZipOutputStream(new FileOutputStream(jar)).withCloseable { z ->
            z.putNextEntry(new ZipEntry('META-INF/MANIFEST.MF')); z << 'Manifest-Version: 1.0\n'; z.closeEntry()
        }
    }
    a.file = jar
    def h = new DefaultArtifactHandler('aar'); h.addedToClasspath = true; h.language = 'java'; h.extension = 'jar'
    a.artifactHandler = h
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
    if (pkg) libs << [pkg, new File(dir, 'res')]
}

// 2. sources
def notYet = new File(base, 'build/not-yet.txt').readLines().collect { it.split('#')[0].trim() }.findAll { it }
def fs = FileSystems.default
def matchers = notYet.collect { fs.getPathMatcher('glob:' + it) }
if (appSrc.exists()) appSrc.deleteDir()
appSrc.mkdirs()
def link = { File root, File f ->
    def rel = root.toPath().relativize(f.toPath())
    def out = appSrc.toPath().resolve(rel)
    Files.createDirectories(out.parent)
    Files.createSymbolicLink(out, f.toPath().toAbsolutePath())
}
def javaRoot = new File(base, 'src/main/java')
int kept = 0, left = 0
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaRoot.toPath().relativize(f.toPath())
    if (matchers.any { it.matches(rel) }) { left++ } else { link(javaRoot, f); kept++ }
}
// Tests: src/test/java goes to target/test-src, less the entries written as test/<path>.
def testSrc = new File(target, 'test-src')
if (testSrc.exists()) testSrc.deleteDir()
testSrc.mkdirs()
def testRoot = new File(base, 'src/test/java')
if (testRoot.exists()) testRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = testRoot.toPath().relativize(f.toPath())
    if (!matchers.any { it.matches(Paths.get('test').resolve(rel)) }) {
        def out = testSrc.toPath().resolve(rel)
        Files.createDirectories(out.parent)
        Files.createSymbolicLink(out, f.toPath().toAbsolutePath())
    }
}
def stubs = new File(base, 'stubs')
if (stubs.exists()) stubs.eachFileRecurse(groovy.io.FileType.FILES) { f -> if (f.name ==~ /.*\.(kt|java)/) link(stubs, f) }
log.info("app sources: ${kept} compiled, ${left} not yet (build/not-yet.txt)")

// 2b. Room: target/room-src links the compiled files that carry Room's @Database/@Dao/@Entity, for the
//     kapt run of Room's processor (pom.xml, execution room-kapt), which writes the *_Impl classes.
def roomSrc = new File(target, 'room-src')
if (roomSrc.exists()) roomSrc.deleteDir()
roomSrc.mkdirs()
new File(target, 'generated-sources/kapt/compile').deleteDir()   // kapt leaves old output when room-src is empty
int roomFiles = 0
appSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name.endsWith('.kt') && f.text.contains('import androidx.room.') && f.text =~ /(?m)^\s*@(Database|Dao|Entity)\b/) {
        def rel = appSrc.toPath().relativize(f.toPath())
        def out = roomSrc.toPath().resolve(rel)
        Files.createDirectories(out.parent)
        Files.createSymbolicLink(out, Files.readSymbolicLink(f.toPath()))
        roomFiles++
    }
}
// Room 2.6.1's processor reads Kotlin metadata up to version 2.0 only: kapt gets the compile class path with
// kotlin-stdlib 2.0.21 (an annotationProcessorPath of room-kapt, so it is fetched) in place of the newer one.
def stdlib = "${session.localRepository.basedir}/org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar"
project.properties['room.kapt.classpath'] = project.compileClasspathElements.collect {
    it ==~ /.*\/kotlin-stdlib-[0-9.]+\.jar/ ? stdlib : it }.join(',')
// kapt reads the project's source roots too: app-src leaves them (the compile execution names it in its
// sourceDirs, javac's java-compile in its compileSourceRoots), so kapt reads only room-src.
project.compileSourceRoots.remove(appSrc.path)
log.info("Room sources for kapt: ${roomFiles}")

// 3. resources
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def apk = new File(target, 'app.apk')
if (manifest.exists() && new File(base, 'build/fix_lib_res.py').exists() && !Boolean.getBoolean('skipAapt')) {
    def libRes = new File(target, 'lib-res')
    def dirsFile = new File(libRes, 'dirs.txt')
    if (!dirsFile.exists()) {
        def cmd = ['python3', new File(base, 'build/fix_lib_res.py').path, libRes.path] + libs.findAll { it[1].exists() }.collect { it[1].path }
        def out = new StringBuilder(), err = new StringBuilder()
        def p = cmd.execute(); p.consumeProcessOutput(out, err)
        if (p.waitFor() != 0) throw new RuntimeException('fix_lib_res.py failed:\n' + err)
        dirsFile.text = out.toString()
    }
    def rTxt = new File(target, 'r-txt'); rTxt.mkdirs()
    def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-m', '-J', rTxt.path,
               '--output-text-symbols', rTxt.path, '-M', manifest.path, '-S', new File(base, 'src/main/res').path]
    dirsFile.readLines()*.trim().findAll { it }.each { cmd += ['-S', it] }
    def assets = new File(base, 'src/main/assets')
    if (assets.exists()) cmd += ['-A', assets.path]
    cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk.path]
    def err = new StringBuilder()
    def p = cmd.execute(); p.consumeProcessOutput(err, err)
    if (p.waitFor() != 0) throw new RuntimeException('aapt failed:\n' + err)
    def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file.path
    cmd = ['python3', new File(base, 'build/r_classes.py').path, new File(rTxt, 'R.txt').path,
           new File(libRes, 'dropped_styleable_attrs.json').path, androidAll, appSrc.path, 'com.talravan']
    libs.each { if (new File(it[1].parentFile, 'R.txt').exists()) cmd << "${it[0]}=${new File(it[1].parentFile, 'R.txt')}" }
    err = new StringBuilder()
    p = cmd.execute(); p.consumeProcessOutput(err, err)
    if (p.waitFor() != 0) throw new RuntimeException('r_classes.py failed:\n' + err)
    // 4. Robolectric's binary resources
    def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
    cfg.parentFile.mkdirs()
    cfg.text = "android_resource_apk=${apk.absolutePath}\nandroid_merged_manifest=${manifest.absolutePath}\nandroid_custom_package=com.talravan\n"
}
