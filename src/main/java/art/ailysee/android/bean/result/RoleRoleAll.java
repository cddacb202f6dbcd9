/*
 * Lists all roles, each with id, name, image, energy and an appearance made of part names, their
 * urls and an equipment group. Every nested type is Serializable, so a whole RoleListDTO,
 * including its appearance and equipment, can be serialized together; adding a nested field of a
 * non-Serializable type would make that fail.
 */
package art.ailysee.android.bean.result;

import java.io.Serializable;
import java.util.List;

public class RoleRoleAll {

    public List<RoleListDTO> role_list;

    public static class RoleListDTO implements Serializable {

        public long id;
        public String name;
        public String image_url;
        public AppearanceDTO appearance;
        public int energy;

        public static class EquipmentDTO implements Serializable {
            public String pet;
            public String halo;
            public String cxk;
            public String bear;
        }

        public static class AppearanceDTO implements Serializable {
            public String head;
            public String clothes;
            public String hair;
            public String eyes;
            public String mouth;
            public String face;
            public EquipmentDTO equipment;
            public String head_url;
            public String clothes_url;
            public String hair_url;
            public String eyes_url;
            public String mouth_url;
            public String face_url;
        }
    }

}
