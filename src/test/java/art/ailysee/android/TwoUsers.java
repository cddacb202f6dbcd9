package art.ailysee.android;

import org.robolectric.RuntimeEnvironment;

import util.UserUtils;

/**
 * The two people of the social jobs, each with a named pet that has posted its birth moment:
 * "me" signs in on this phone, "the other" on another phone (calls through the same endpoints).
 */
public final class TwoUsers {
    private static int made;

    public final String myPhone, myToken, myUid, otherToken, otherUid, otherNickname;
    public final long myPet, otherPet, myMoment, otherMoment;

    public TwoUsers(JobTestBase test) throws Exception {
        made++;
        myPhone = String.format("1391100%04d", 2 * made);
        String otherPhone = String.format("1391100%04d", 2 * made + 1);
        otherNickname = "用户" + otherPhone.substring(7);
        otherToken = JobTestBase.signInOther(otherPhone);
        otherPet = pet(otherToken, "小黑");
        otherUid = uid(otherToken, otherPet);
        otherMoment = latestMoment(otherToken, otherPet);
        myPet = test.signInWithPet(myPhone, "小白");
        myToken = UserUtils.getToken(RuntimeEnvironment.getApplication());
        myUid = UserUtils.getUserUid(RuntimeEnvironment.getApplication());
        JobTestBase.call(myToken, "POST", "role/moment/publish_born", "role_id", myPet);
        myMoment = latestMoment(myToken, myPet);
    }

    private static long pet(String token, String name) throws Exception {
        long id = JobTestBase.namedPet(token, name);
        JobTestBase.call(token, "POST", "role/moment/publish_born", "role_id", id);
        return id;
    }

    private static String uid(String token, long pet) throws Exception {
        return JobTestBase.call(token, "GET", "role/role/personal", "role_id", pet).getAsJsonObject().get("user_uid").getAsString();
    }

    /** My pet's travels (two photos each, the travel over at once), each leaving photos in its album and a moment. */
    public void myPetTravels(int times) throws Exception {
        JobTestBase.server.setTravelSeconds(0);
        try {
            for (int i = 0; i < times; i++) {
                JobTestBase.call(myToken, "POST", "role/travel/travel", "role_id", myPet, "destination_id", 101, "count", 2);
                JobTestBase.call(myToken, "GET", "role/travel/last_result", "role_id", myPet);
            }
        } finally {
            JobTestBase.server.setTravelSeconds(10);
        }
    }

    /** The id of the pet's newest moment. */
    public static long latestMoment(String token, long pet) throws Exception {
        return JobTestBase.call(token, "GET", "role/moment/role", "role_id", pet, "page", 0, "size", 1).getAsJsonObject()
                .getAsJsonArray("moment_list").get(0).getAsJsonObject().get("id").getAsLong();
    }
}
