// Build step (generate-sources): what the Android Gradle plugin would do for this app.
// 1. Unzips each resolved AAR, puts its classes.jar (and libs/*.jar) on the class paths.
// 2. Compiles every AAR's res/ and src/main/res with Debian's aapt2 and links them against
//    framework-res.apk into target/app.ap_, with the library R classes as Java sources.
//    The app's own R (src/main/java/art/ailysee/android/R.java) and androidx/cardview/R.java
//    are given: their ids are pinned with --stable-ids.
// 3. Writes Robolectric's test_config.properties pointing at the linked resources.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import groovy.xml.XmlSlurper

def base = project.basedir
def target = new File(project.build.directory)
def aapt2 = project.properties['aapt2']
def frameworkRes = project.properties['framework.res']
def appPackage = 'art.ailysee.android'
def givenR = ['art/ailysee/android/R.java', 'androidx/cardview/R.java']

def run = { List<String> cmd ->
    def proc = cmd.execute()
    def out = new StringBuilder(), err = new StringBuilder()
    proc.waitForProcessOutput(out, err)
    if (proc.exitValue() != 0) {
        throw new RuntimeException("${cmd.take(2).join(' ')} failed:\n${out}${err}")
    }
    out.toString()
}

// 1. AAR classes on the class paths
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def flatDir = new File(target, 'flat')
flatDir.mkdirs()
def libraries = []      // [package, flat zip] of AARs with resources, main scope only
def extraJars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.baseVersion}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        ant.unzip(src: a.file, dest: dir)
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        ant.jar(destfile: classes) { fileset(dir: dir, includes: 'R.txt') }
    }
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
        def extra = new DefaultArtifact(a.groupId, "${a.artifactId}-${jar.name}", a.version, a.scope, 'jar', null, jarHandler)
        extra.file = jar
        extraJars << extra
    }
    def res = new File(dir, 'res')
    if (a.scope in ['compile', 'runtime'] && res.list()?.length) {
        def pkg = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.toString()
        def flat = new File(flatDir, "${dir.name}.zip")
        if (!flat.exists()) {
            run([aapt2, 'compile', '--dir', res.path, '-o', flat.path])
        }
        libraries << [pkg, flat]
    }
}
project.artifacts.addAll(extraJars)

// 2. The app's resources, linked over the libraries
def appFlat = new File(flatDir, 'app.zip')
appFlat.delete()
run([aapt2, 'compile', '--dir', new File(base, 'src/main/res').path, '-o', appFlat.path])
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def apk = new File(target, 'app.ap_')
def javaDir = new File(target, 'generated-sources/r')
def extraPackages = libraries.collect { it[0] }.findAll { !(it in [appPackage, 'androidx.cardview']) }.unique()
def link = { List<String> more ->
    def cmd = [aapt2, 'link', '-I', frameworkRes, '--manifest', manifest.path, '--auto-add-overlay',
               '-o', apk.path]
    def assets = new File(base, 'src/main/assets')
    if (assets.isDirectory()) {
        cmd += ['-A', assets.path]
    }
    libraries.each { cmd += ['-R', it[1].path] }
    run(cmd + ['-R', appFlat.path] + more)
}

// The given R classes: type/field -> id
def pinned = [:]
givenR.each { path ->
    def type = null
    new File(base, "src/main/java/$path").eachLine { line ->
        def c = line =~ /static final class (\w+)/
        if (c) {
            type = c[0][1]
        }
        def f = line =~ /static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/
        if (f && type != 'styleable') {
            pinned["$type/${f[0][1]}"] = Long.decode(f[0][2])
        }
    }
}
// A first link names every resource; pin each one the given R declares (R turns '.' into '_').
def emitted = new File(target, 'emitted-ids.txt')
link(['--emit-ids', emitted.path])
def stable = new File(target, 'stable-ids.txt')
stable.withWriter { w ->
    emitted.eachLine { line ->
        def m = line =~ /^([\w.]+):(\w+)\/([\w.]+) = /
        if (m) {
            def id = pinned["${m[0][2]}/${m[0][3].replace('.', '_')}"]
            if (id != null) {
                w.println("${m[0][1]}:${m[0][2]}/${m[0][3]} = 0x${Long.toHexString(id)}")
            }
        }
    }
}
def generated = new File(target, 'generated-r')
generated.deleteDir()
link(['--stable-ids', stable.path, '--java', generated.path, '--extra-packages', extraPackages.join(':')])
javaDir.deleteDir()
ant.copy(todir: javaDir) {
    fileset(dir: generated) { givenR.each { exclude(name: it) } }
}

// 3. Robolectric reads the linked resources through this file on the test class path.
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
