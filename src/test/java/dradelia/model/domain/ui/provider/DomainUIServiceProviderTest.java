/*
 * Tests the domain UI service against the example workbench and a contributions file. The
 * class-level setup starts the registry and contexts once and fetches the service that every test
 * shares. The tests cover lookup through parent contexts, the extension ids for each domain type
 * and part, the descriptions, the dialogs and charts that are created and injected, and null
 * results for types with no matching contribution.
 */
package dradelia.model.domain.ui.provider;

import static org.junit.Assert.*;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.ui.dialog.DomainDialog;
import dradelia.example.Workbench;
import dradelia.model.domain.ui.service.IDomainUIService;

import java.security.InvalidParameterException;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.junit.BeforeClass;
import org.junit.Test;

public class DomainUIServiceProviderTest {

  private static IEclipseContext context;
  private static IDomainUIService service;
  /**
   * One instance is kept, so the tests can check that a dialog holds this very object.
   */
  private static Domain car = new Domain("car");

  @BeforeClass
  public static void start() throws Exception {
    // This runs once for all the tests, and start installs a static default registry provider.
    context = Workbench.start("/contributions.xml");
    service = context.get(IDomainUIService.class);
  }

  @Test
  public void contextAnswersOneProviderHeldInTheApplication() {
    assertTrue(service instanceof DomainUIServiceProvider);
    assertSame(service, context.get(IDomainUIService.class));
    // A part's context finds it in the application's, without a new provider
    assertSame(service, context.createChild("part").get(IDomainUIService.class));
  }

  @Test
  public void extensionIdsPerTypeAndPart() {
    String[] carNew = {"car.new", "car.new.full"};
    assertArrayEquals(carNew, service.getExtensionIdsForDomain("car", "new"));
    // newdialog gives the same ids as new, so both part names select the same contributions.
    assertArrayEquals(carNew, service.getExtensionIdsForDomain("car", "newdialog"));
    assertArrayEquals(new String[] {"car.modify"}, service.getExtensionIdsForDomain("car", "modifydialog"));
    assertArrayEquals(new String[] {"bike.chart"}, service.getExtensionIdsForDomain("bike", "chart"));
  }

  @Test(expected = InvalidParameterException.class)
  public void unknownPartThrows() {
    service.getExtensionIdsForDomain("car", "table");
  }

  @Test
  public void newDomainDialogOfTheUid() {
    assertEquals("Full car", service.getDescriptionNewDomainDialog("car.new.full"));
    assertInjectedOtherDialogOfCar(service.newDomainDialog(car, "car.new.full"));
  }

  @Test
  public void modifyDialogOrNullForATypeWithNone() {
    assertEquals("car.modify", service.getModifyDomainDialogId("car"));
    assertInjectedOtherDialogOfCar(service.modifyDomainDialog(car));
    assertNull(service.getModifyDomainDialogId("bike"));
    // bike has no modify contribution, so both the id and the dialog come back null.
    assertNull(service.modifyDomainDialog(new Domain("bike")));
  }

  private static void assertInjectedOtherDialogOfCar(DomainDialog dialog) {
    assertEquals(Workbench.OtherDialog.class, dialog.getClass());
    // assertSame shows that the dialog holds the domain that was passed in.
    assertSame(car, dialog.getDomainTop());
    assertNotNull(((Workbench.Dialog) dialog).context);
  }

  @Test
  public void chartOrNullWithoutElementOrClass() {
    assertNotNull(((Workbench.Chart) service.createChart("car")).context);
    // boat has no chart contribution, and bike's chart contribution, listed in the ids test,
    // yields no instance, so both give null.
    assertNull(service.createChart("boat"));
    assertNull(service.createChart("bike"));
  }

}
