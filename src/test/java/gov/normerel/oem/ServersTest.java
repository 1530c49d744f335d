/*
 * Checks the static address table in Servers directly, with no backend. setServers copies each
 * field of a CloudAPIServerBean into several addresses, and single setters then move one address
 * each. Servers holds static state shared by both tests, whose order is not fixed, so each test
 * sets every address it reads before asserting on it.
 */
package gov.normerel.oem;

import com.selsatra.model.base.HospitalSetting;
import com.selsatra.model.base.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shared server addresses (no backend needed). */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {

    /**
     * Each field gets a distinct value, so every getter's assertion shows which bean field feeds
     * it.
     */
    private static HospitalSetting.CloudAPIServerBean bean() {
        HospitalSetting.CloudAPIServerBean bean = new HospitalSetting.CloudAPIServerBean();
        bean.setICDPublicIP("http://public");
        bean.setICDCommonIP("http://common");
        bean.setICDCrmIP("http://crm");
        bean.setICIDCASIP("http://cas");
        bean.setICDMedIP("http://med");
        return bean;
    }

    @Test
    public void cloudBeanFeedsEachAddressFromItsFieldAndSettersChangeOnlyTheirOwn() {
        Servers.setServers(bean());
        assertEquals("http://public", Servers.getApiServerAddr());
        assertEquals("http://public", Servers.getHealthAddr());
        assertEquals("http://common/Media/showpic?picguid=g1", Servers.getImgUrl("g1"));
        assertEquals("http://common", Servers.getMediaAddr());
        assertEquals("http://common", Servers.getSmsServerAddr());
        assertEquals("http://common", Servers.getCommonAddr());
        assertEquals("http://crm", Servers.getCRMServerAddr());
        assertEquals("http://cas", Servers.getMedicalCloudAddr());
        assertEquals("http://cas", Servers.getDicomAddr());
        assertEquals("http://med", Servers.getDiagnosisAddr());
        assertEquals("http://med", Servers.getEcgAddr());
        assertEquals("http://med", Servers.getConsultationAddr());

        // a null bean keeps everything; one setter moves only its own address
        Servers.setServers(null);
        Servers.setMediaServerAddr("http://media2");
        Servers.setEcgServerAddr("http://ecg2");
        assertEquals("http://media2", Servers.getMediaAddr());
        assertEquals("http://common", Servers.getCommonAddr());
        assertEquals("http://common/Media/showpic?picguid=g1", Servers.getImgUrl("g1"));
        assertEquals("http://ecg2", Servers.getEcgAddr());
        assertEquals("http://med", Servers.getDiagnosisAddr());
    }

    @Test
    public void imgUrlAndHasConfigRules() {
        Servers.setImgServerAddr("http://img:81");
        assertEquals("", Servers.getImgUrl(null));
        assertEquals("http://cdn/a.png", Servers.getImgUrl("http://cdn/a.png"));
        assertEquals("https://cdn/a.png", Servers.getImgUrl("https://cdn/a.png"));
        assertEquals("http://img:81/Media/showpic?picguid=8f2c", Servers.getImgUrl("8f2c"));

        Servers.setCommonAddr("http://common");
        Servers.setCRMServerAddr("http://crm");
        // hasConfig needs both the common and the CRM address to be set; clearing either one, to
        // "" or to null, turns it false here.
        assertTrue(Servers.hasConfig());
        Servers.setCRMServerAddr("");
        assertFalse(Servers.hasConfig());
        Servers.setCRMServerAddr("http://crm");
        Servers.setCommonAddr(null);
        assertFalse(Servers.hasConfig());
    }
}
