// Stand-in for the phone that starts the app: under Robolectric it boots the app from its
// manifest (the Application, then the launcher activity), with the server replacement on
// 127.0.0.1, and plays a person's part from steps. It follows the app's own activity starts and
// finishes, and reads nothing of the app but what a person sees and the server's log.
//   mvn -B -q test -Dtest=Phone -Dsteps=stubs/start/first-launch.steps
//   mvn -B -q test -Dtest=Phone -Dsteps="start; print; tap 同意; wait 3000; print"
// Steps (a file, or inline separated by ';'; '#' lines are comments):
//   start                          the launcher icon (done first unless the steps begin with start, server or gallery)
//   start <Activity> [key=value]   a link or notification: int, 12L long, true/false, else string;
//                                  key:string=123 forces a type
//   tap <@id/name | text>          the visible view (or link in a text) in the top window a person can reach
//   type <@id/name | text> <text>  into a text field; {sms 13800138000} in it: the code last sent to that number
//   hold <@id/name | text>         a long press
//   scroll <@id/name | text> <up|down|left|right>   a finger's swipe over its shown part, by most of what
//                                  scrolls there (up at a list's top: pull to refresh)
//   allow | deny                   answers the system's permission prompt (print shows it)
//   back                           the back key to the top window
//   wait <ms>                      the clock runs; background work (network) ends in between
//   print                          activity, dialogs and popups, visible views, last toast, server log since
//   shot <file.png>                screenshot (under target/ when relative)
//   gallery <picture file>         puts the picture in the phone's photos, which a picker shows (reading allowed)
//   screenshot                     the phone's screenshot keys: the screen saved to its photos, as Android does
//   server version <x.y.z>         the server's operator: the latest app version; server maintenance on|off
//   server soul <number> <MBTI> [visitor's number]   the web soul test (no web engine here) for that user's pet
//   web <handler> <json>           a call of the page in WebActivity to the app (no web engine here): prints the answer
// A target followed by " #n" is the n-th view it names (tap @id/imv_img #4).
package stubs.start;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class Phone {

    @BeforeClass
    public static void startServer() {
        Device.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Device.stopServer();
    }

    @Test
    public void run() throws Exception {
        List<String> steps = Device.readSteps(System.getProperty("steps"));
        if (steps.isEmpty() || !steps.get(0).matches("(start|server|gallery)\\b.*")) {
            steps.add(0, "start");
        }
        // A phone draws its frames as its clock runs; Robolectric's free-running frames would
        // play an animation (the pet home's bubble) to its end within one step.
        ShadowChoreographer.setPaused(true);
        new Device().run(steps);
    }
}
